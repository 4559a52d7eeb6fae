/*
 * Connects the Remote Config extension's AIR context to its controller. It registers with the
 * shared AndroidActivityWrapper on construction. It passes activity results and state changes on
 * to a controller that controller() creates on first use. Configuration changes are not passed on.
 * dispose disposes the controller before it unregisters, and getFunctions exposes getDouble and
 * getInt to ActionScript.
 */
package com.elsarix.extension.firebase.remoteconfig;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.remoteconfig.controller.RemoteConfigController;
import com.elsarix.extension.firebase.remoteconfig.functions.GetDoubleFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetIntFunction;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigContext extends FREContext
        implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public static final String TAG = "RemoteConfigContext";

    ///////////////////////////////////////////////////////////////////////////////
    //
    // PROPERTIES
    //
    ///////////////////////////////////////////////////////////////////////////////

    public boolean v = true;

    /**
     * Stays null until controller() is first called, and callbacks check for that before
     * forwarding.
     */
    private RemoteConfigController _controller = null;
    private AndroidActivityWrapper _aaw           = null;


    ///////////////////////////////////////////////////////////////////////////////
    //
    // INTERFACE IExtensionContext
    //
    ///////////////////////////////////////////////////////////////////////////////

    public RemoteConfigContext()
    {
        super();

        // Registration here must be paired with the removal in dispose.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }


    /**
     * Both steps are null-checked and clear their field, so calling dispose twice does nothing the
     * second time.
     */
    public void dispose()
    {
        if (_controller != null)
        {
            _controller.dispose();
            _controller = null;
        }

        if (_aaw != null)
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }
    }


    /**
     * A new map is built on each call; the keys are the function names ActionScript uses.
     */
    public Map<String, FREFunction> getFunctions()
    {
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put( "getDouble", new GetDoubleFunction() );
        functionMap.put( "getInt", new GetIntFunction() );

        return functionMap;
    }


    /**
     * Left empty, so the controller's onConfigurationChanged is never called from here.
     */
    public void onConfigurationChanged( Configuration configuration )
    {
    }


    public void dispatchEvent( String type, String message )
    {
        try
        {
            dispatchStatusEventAsync( type, message );
        }
        catch( Exception e )
        {
            // A failed dispatch is handed to this extension's Errors handler together with this
            // context.
            Errors.handleException( this, e );
        }
    }


    public RemoteConfigController controller()
    {
        if (_controller == null)
        {
            _controller = new RemoteConfigController( this );
        }
        return _controller;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Results that arrive before the controller exists are dropped.
        if (_controller != null)
        {
            _controller.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState activityState )
    {
        if (_controller != null)
        {
            // With no default branch, states other than these six are ignored.
            switch (activityState)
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
            }
        }
    }

}
