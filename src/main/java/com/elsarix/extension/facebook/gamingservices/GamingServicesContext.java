/*
 * Bridges an AIR native extension context to a lazily created GamingServicesController that runs
 * the game request and friend finder dialogs. The constructor registers this context with the AIR
 * activity wrapper, so activity results and lifecycle changes flow in here. They are forwarded to
 * the controller, where activity results reach the callback manager used by the dialogs.
 * getFunctions maps six ActionScript function names to their handlers. dispatchEvent carries
 * dialog outcomes back to ActionScript as status events, and dispose undoes the registrations and
 * disposes the controller.
 */
package com.elsarix.extension.facebook.gamingservices;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.gamingservices.controller.GamingServicesController;
import com.elsarix.extension.facebook.gamingservices.functions.ImplementationFunction;
import com.elsarix.extension.facebook.gamingservices.functions.IsSupportedFunction;
import com.elsarix.extension.facebook.gamingservices.functions.VersionFunction;
import com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog.CanShowFunction;
import com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog.ShowFunction;

import java.util.HashMap;
import java.util.Map;

public class GamingServicesContext
    extends FREContext
    implements
        IExtensionContext,
        ActivityResultCallback, 
        StateChangeCallback
{
	public static final String TAG                  = "GamingServicesContext";
    
    /**
     * The version number of this extension.
     */
    public static final String VERSION              = "1.0";

    /**
     * The implementation platform for this version
     */
    public static final String IMPLEMENTATION       = "Android";


    /**
     * Construct the context. Register for callbacks and create any data objects we need.
     */
    public GamingServicesContext()
    {
        // Listeners are registered at construction, before any controller exists, so the callbacks
        // below must handle a null controller.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }
    
    /*********************************************************************
     * IExtensionContext Implementation 
     *********************************************************************/
    
    
    /**
     * Dispose the extension, removing callbacks and freeing memory
     */
    @Override
    public void dispose()
    {
        // The null checks let dispose run more than once; a repeated call finds both fields null
        // and changes nothing.
        if (_aaw != null)
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }

        if (_controller != null)
        {
            // Disposing the controller clears its callback manager; nulling the field means a
            // later controller() call builds a new one.
            _controller.dispose();
            _controller = null;
        }
    }
    
    
    /**
     * Creates and returns a map of all the extension functions
     * @return a map of the extension functions with the function name as key 
     */
    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // A fresh map and fresh function objects are created on each call, keyed by the names
        // ActionScript passes when invoking the extension.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        
        functionMap.put( "isSupported",                                  new IsSupportedFunction() );
        functionMap.put( "version",                                       new VersionFunction() );
        functionMap.put( "implementation",                                new ImplementationFunction() );
        // The dialog functions use a prefix naming the dialog they drive, which keeps same-named
        // actions distinct.
        functionMap.put( "gamerequestdialog_canShow", new CanShowFunction() );
        functionMap.put( "gamerequestdialog_show", new ShowFunction() );
        // The fully qualified name is needed because the ShowFunction imported above is the game
        // request one, and both classes share a simple name.
        functionMap.put( "friendfinderdialog_show", new com.elsarix.extension.facebook.gamingservices.functions.friendfinderdialog.ShowFunction() );

        return functionMap;
    }


    /**
     * Handles the interface to the extension, used for gaming services configuration.
     * @return IF there is no controller, create one, if it exists return it 
     */
    public GamingServicesController controller()
    {
    	// The controller is created on first use and then shared by every function and callback of
    	// this context.
    	if (_controller == null)
        {
            _controller = new GamingServicesController( this );
        }
    	return _controller;
    }

    
    
    /*********************************************************************
     * ActivityListener interface implementation
     *********************************************************************/
    
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // The controller passes the result to its callback manager; results arriving before a
        // controller exists are dropped.
        if (_controller != null)
        {
        	_controller.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
    {
        // Lifecycle states are ignored while no controller exists; otherwise each listed state
        // calls its matching controller method.
        if (_controller != null)
        {
            switch (state)
            {
                case STARTED:
                	_controller.onStart();
                    break;
                case RESTARTED:
                	_controller.onRestart();
                    break;
                case RESUMED:
                	_controller.onResume();
                    break;
                case PAUSED:
                	_controller.onPause();
                    break;
                case STOPPED:
                	_controller.onStop();
                    break;
                case DESTROYED:
                	_controller.onDestroy();
                    break;
                // Any other state is ignored.
                default:
                    break;
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Configuration changes are forwarded only when a controller is present.
        if (_controller != null)
        {
            _controller.onConfigurationChanged(newConfig);
        }
    }


    /*********************************************************************
     * Event handling
     *********************************************************************/
    
    @Override
    public void dispatchEvent( String type, String data )
    {
        // Dispatch failures are caught and discarded, so dialog callbacks that report outcomes
        // never throw from here.
        try
        {
            dispatchStatusEventAsync( type, data );
        }
        catch (Exception e)
        {
            
        }
    }
    
    
    /*********************************************************************
     * Private / protected
     *********************************************************************/

    private GamingServicesController _controller = null;
	
	/**
	 * This field is non-null only between construction and dispose, while both listeners are
	 * registered.
	 */
	private AndroidActivityWrapper _aaw;

}
