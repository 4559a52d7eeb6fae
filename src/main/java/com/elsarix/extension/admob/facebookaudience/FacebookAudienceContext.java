/*
 * Connects the Facebook Audience extension's AIR context to its controller. The constructor
 * registers this context with the shared AndroidActivityWrapper for activity results and state
 * changes. Each callback reaches the controller only once controller() has created it; events that
 * come earlier are dropped, not queued. getFunctions gives AIR the three ActionScript-callable
 * functions, and dispose unregisters from the wrapper before it disposes the controller.
 */
package com.elsarix.extension.admob.facebookaudience;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.facebookaudience.controller.FacebookAudienceController;
import com.elsarix.extension.admob.facebookaudience.functions.ImplementationFunction;
import com.elsarix.extension.admob.facebookaudience.functions.IsSupportedFunction;
import com.elsarix.extension.admob.facebookaudience.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class FacebookAudienceContext extends FREContext
        implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public FacebookAudienceContext()
    {
        // Registering here means dispose must undo it; until then the wrapper can call back into
        // this context.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }


    /**
     * Here is where you'll dispose any resources you have
     */
    @Override
    public void dispose()
    {
        // The null check and clearing _aaw make a second dispose call a no-op for the listeners.
        if( _aaw != null )
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }

        // The controller reference is cleared too, so a later controller() call builds a new one.
        if( _controller != null )
        {
            _controller.dispose();
            _controller = null;
        }
    }


    /**
     * Dispatch events to ActionScript
     *
     * @param code event type
     * @param data event data
     */
    @Override
    public void dispatchEvent( String code, String data )
    {
        // Any exception from dispatching is swallowed, so callers never learn whether the event
        // reached ActionScript.
        try
        {
            dispatchStatusEventAsync( code,data );
        }
        catch(Exception e)
        {
        }
    }


    /**
     * Here you can initialise your context and add necessary function handlers to the
     * returned map.
     */
    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Each call builds a new map and new function objects; the keys are the names ActionScript
        // calls.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put( "isSupported", new IsSupportedFunction() );
        functionMap.put( "version", new VersionFunction() );
        functionMap.put( "implementation", new ImplementationFunction() );

        return functionMap;
    }


    //
    //	CONTROLLER

    private FacebookAudienceController _controller = null;

    public FacebookAudienceController controller()
    {
        // Created on first use, with this context passed in as its IExtensionContext.
        if( _controller == null )
        {
            _controller = new FacebookAudienceController( this );
        }
        return _controller;
    }




    //
    //  ACTIVITY

    private AndroidActivityWrapper _aaw;

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if( _controller != null )
        {
            _controller.onActivityResult( requestCode, resultCode, data );
        }
    }


    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
    {
        if( _controller != null )
        {
            // Each wrapper state goes to the matching ActivityStateListener callback; any other
            // state falls to default and is ignored.
            switch( state )
            {
                case STARTED:
                    _controller.onStart();
                    break;
                case STOPPED:
                    _controller.onStop();
                    break;
                case PAUSED:
                    _controller.onPause();
                    break;
                case RESTARTED:
                    _controller.onRestart();
                    break;
                case DESTROYED:
                    _controller.onDestroy();
                    break;
                case RESUMED:
                    _controller.onResume();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        if( _controller != null )
        {
            _controller.onConfigurationChanged(newConfig);
        }
    }

    //
    //	INTERFACE


    @SuppressWarnings("unused")
    public static final String	TAG 				= "FacebookAudienceContext";

}
