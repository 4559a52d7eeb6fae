/*
 * Bridges the AIR native-extension runtime to a CrashlyticsController that is built on first use.
 * getFunctions gives the runtime a table of names to functions, and each function casts its
 * context back to this class, checks enabled, then calls controller(). The constructor subscribes
 * to the AIR activity wrapper, and its result and state callbacks fan out to every registered
 * ActivityStateListener, which includes the controller once it exists. dispose undoes the
 * subscriptions, disposes the controller and empties the listener list, while dispatchEvent sends
 * status events back to ActionScript.
 */
package com.elsarix.extension.firebase.crashlytics;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.crashlytics.controller.CrashlyticsController;
import com.elsarix.extension.firebase.crashlytics.functions.DidCrashOnPreviousExecutionFunction;
import com.elsarix.extension.firebase.crashlytics.functions.EnableCollectionFunction;
import com.elsarix.extension.firebase.crashlytics.functions.ForceCrashFunction;
import com.elsarix.extension.firebase.crashlytics.functions.ImplementationFunction;
import com.elsarix.extension.firebase.crashlytics.functions.IsSupportedFunction;
import com.elsarix.extension.firebase.crashlytics.functions.LogFunction;
import com.elsarix.extension.firebase.crashlytics.functions.RecordErrorFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetBooleanValueFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetDebugFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetIntValueFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetNumericValueFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetStringValueFunction;
import com.elsarix.extension.firebase.crashlytics.functions.SetUserIdentifierFunction;
import com.elsarix.extension.firebase.crashlytics.functions.VersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CrashlyticsContext extends FREContext implements IExtensionContext, ActivityResultCallback, StateChangeCallback {

    public static final String IMPLEMENTATION = "Android";
    public static final String VERSION = "1.0";

    /**
     * The function classes read this before touching the controller and skip the call when it is
     * false. DidCrashOnPreviousExecutionFunction then returns false and SetNumericValueFunction
     * returns null. It starts true in the constructor.
     */
    public boolean enabled;

    /**
     * Kept so dispose can unregister from the same wrapper instance it registered with. It is
     * nulled afterwards, so a second dispose skips the removal.
     */
    private AndroidActivityWrapper _aaw;
    private CrashlyticsController _controller;
    /**
     * Listeners are called in the order they were added. Duplicates are not filtered, so a
     * listener added twice receives every event twice.
     */
    private ArrayList<ActivityStateListener> _stateListeners;

    public CrashlyticsContext()
    {
        enabled = true;

        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        // Registration happens at construction, so lifecycle callbacks can arrive before any
        // controller exists and then go to an empty list.
        _aaw.addActivityResultListener(this);
        _aaw.addActivityStateChangeListner(this);

        _stateListeners = new ArrayList<ActivityStateListener>();
    }


    @Override
    public void dispose()
    {
        if( _aaw != null )
        {
            _aaw.removeActivityResultListener(this);
            _aaw.removeActivityStateChangeListner(this);
        }
        _aaw = null;

        if( _controller != null )
        {
            _controller.dispose();
        }
        _controller = null;

        // The list object itself is kept, so a later controller() call can still add a new
        // controller to it.
        _stateListeners.clear();
    }


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Each call builds a new map and new function instances.
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put( "isSupported", new IsSupportedFunction());
        map.put( "version", new VersionFunction());
        map.put( "implementation", new ImplementationFunction());
        map.put( "setDebug", new SetDebugFunction());
        map.put( "enableCollection", new EnableCollectionFunction());
        map.put( "log", new LogFunction());
        map.put( "didCrashOnPreviousExecution", new DidCrashOnPreviousExecutionFunction());
        map.put( "setIntValue", new SetIntValueFunction());
        map.put( "setBooleanValue", new SetBooleanValueFunction());
        map.put( "setNumericValue", new SetNumericValueFunction());
        map.put( "setStringValue", new SetStringValueFunction());
        map.put( "setUserIdentifier", new SetUserIdentifierFunction());
        map.put( "recordError", new RecordErrorFunction());
        map.put( "forceCrash", new ForceCrashFunction());
        
        return map;
    }

	/**
	 * Creates the controller on the first call and registers it as a state listener in the same
	 * step. It therefore receives lifecycle events only from its first use onward, and only once
	 * per instance.
	 */
	public CrashlyticsController controller()
	{
		if ( _controller == null )
        {
            _controller = new CrashlyticsController( this );
            addStateListener( _controller );
        }
		return _controller;
	}


	//
	// Activity/Life Cycle
	//

	public void addStateListener(ActivityStateListener listener)
    {
        _stateListeners.add( listener );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        for (ActivityStateListener listener : _stateListeners)
        {
            listener.onActivityResult( requestCode, resultCode, data );
        }
    }


    @Override
    public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state)
    {
        for (ActivityStateListener listener : _stateListeners)
        {
            // The switch runs inside the loop, so each listener gets the one callback matching the
            // state. Any state not listed falls to default and is ignored.
            switch (state)
            {
                case STARTED:
                    listener.onStart();
                    break;
                case STOPPED:
                    listener.onStop();
                    break;
                case PAUSED:
                    listener.onPause();
                    break;
                case RESTARTED:
                    listener.onRestart();
                    break;
                case DESTROYED:
                    listener.onDestroy();
                    break;
                case RESUMED:
                    listener.onResume();
                    break;
					default:
						// nothing to do
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        for (ActivityStateListener listener : _stateListeners)
        {
            listener.onConfigurationChanged( newConfig );
        }
    }

    @Override
    public void dispatchEvent(String type, String message)
    {
        // Any exception from dispatchStatusEventAsync is caught and dropped, so callers never see
        // a dispatch failure.
        try
        {
            dispatchStatusEventAsync(type, message);
        }
        catch (Exception e)
        {
        }
    }
}
