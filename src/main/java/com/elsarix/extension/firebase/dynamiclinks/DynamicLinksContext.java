/*
 * Acts as the AIR native extension context on Android: it hands the runtime a table of named
 * functions, lazily builds one DynamicLinksController, and relays Android activity results and
 * lifecycle changes to it. The constructor registers this object with the activity wrapper, and
 * dispose undoes that registration and releases the controller. The controller reaches the runtime
 * through dispatchEvent, which sends status events asynchronously.
 */
package com.elsarix.extension.firebase.dynamiclinks;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.dynamiclinks.controller.DynamicLinksController;
import com.elsarix.extension.firebase.dynamiclinks.functions.CheckForDynamicLinksFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.CreateDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.CreateShortDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.GetDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.ImplementationFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.IsSupportedFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.VersionFunction;
import com.elsarix.extension.firebase.dynamiclinks.util.Errors;

import java.util.HashMap;
import java.util.Map;

public class DynamicLinksContext extends FREContext
        implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public static final String TAG = "DynamicLinksContext";

    public static final String IMPLEMENTATION = "Android";
    public static final String VERSION = "1.0";

    ///////////////////////////////////////////////////////////////////////////////
    //
    // PROPERTIES
    //
    ///////////////////////////////////////////////////////////////////////////////

    public boolean v = true;

    /**
     * Stays null until controller() is first called, so activity results and state changes
     * arriving before then are dropped.
     */
    private DynamicLinksController _controller = null;
    private AndroidActivityWrapper _aaw           = null;


    ///////////////////////////////////////////////////////////////////////////////
    //
    // INTERFACE IExtensionContext
    //
    ///////////////////////////////////////////////////////////////////////////////

    public DynamicLinksContext()
    {
        super();

        // Registering in the constructor means callbacks can start before any function runs;
        // dispose must unregister or the wrapper keeps a reference to this context.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }


    public void dispose()
    {
        // The controller is disposed and cleared before listeners are removed, so a later
        // controller() call would build a fresh instance.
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


    public Map<String, FREFunction> getFunctions()
    {
        // A new map with fresh function objects is built on each call; the keys are the names the
        // ActionScript side uses to invoke each native function.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put( "isSupported", new IsSupportedFunction() );
        functionMap.put( "version", new VersionFunction() );
        functionMap.put( "implementation", new ImplementationFunction() );

        functionMap.put( "createDynamicLink", new CreateDynamicLinkFunction() );
        functionMap.put( "createShortDynamicLink", new CreateShortDynamicLinkFunction() );

        functionMap.put( "checkForDynamicLinks", new CheckForDynamicLinksFunction() );
        functionMap.put( "getDynamicLink", new GetDynamicLinkFunction() );

        return functionMap;
    }


    /**
     * Configuration changes are deliberately ignored and not forwarded to the controller.
     */
    public void onConfigurationChanged( Configuration configuration )
    {
    }


    public void dispatchEvent( String type, String message )
    {
        try
        {
            // Sends the event to the runtime asynchronously; any exception is passed to
            // Errors.handleException instead of reaching the caller.
            dispatchStatusEventAsync( type, message );
        }
        catch( Exception e )
        {
            Errors.handleException( e );
        }
    }


    /**
     * Lazily creates the single controller with this context as its owner, so every function using
     * it shares one instance until dispose.
     */
    public DynamicLinksController controller()
    {
        if (_controller == null)
        {
            _controller = new DynamicLinksController( this );
        }
        return _controller;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Request and result codes are passed through unchanged, leaving the controller to match
        // its own requests.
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
            // Maps each wrapper state to the matching controller lifecycle method; a state not
            // listed here falls through the switch with no effect.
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
