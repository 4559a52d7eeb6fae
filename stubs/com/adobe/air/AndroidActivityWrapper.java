// Stand-in for Adobe AIR's runtime (com.adobe.air), which no registry serves: see README.
// The host gives it the app's Activity and hands state changes and activity results to the listeners.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper
{
    public enum ActivityState
    {
        STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    private static final AndroidActivityWrapper _instance = new AndroidActivityWrapper();

    private Activity _activity;
    private final List<ActivityResultCallback> _resultListeners = new CopyOnWriteArrayList<ActivityResultCallback>();
    private final List<StateChangeCallback> _stateListeners = new CopyOnWriteArrayList<StateChangeCallback>();


    public static AndroidActivityWrapper GetAndroidActivityWrapper()
    {
        return _instance;
    }


    public Activity getActivity()
    {
        return _activity;
    }


    public void addActivityResultListener( ActivityResultCallback listener )
    {
        _resultListeners.add( listener );
    }


    public void removeActivityResultListener( ActivityResultCallback listener )
    {
        _resultListeners.remove( listener );
    }


    public void addActivityStateChangeListner( StateChangeCallback listener )
    {
        _stateListeners.add( listener );
    }


    public void removeActivityStateChangeListner( StateChangeCallback listener )
    {
        _stateListeners.remove( listener );
    }


    //
    //  HOST SIDE

    public void setActivity( Activity activity )
    {
        _activity = activity;
    }


    public void dispatchActivityState( ActivityState state )
    {
        for (StateChangeCallback listener : _stateListeners)
        {
            listener.onActivityStateChanged( state );
        }
    }


    public void dispatchActivityResult( int requestCode, int resultCode, Intent data )
    {
        for (ActivityResultCallback listener : _resultListeners)
        {
            listener.onActivityResult( requestCode, resultCode, data );
        }
    }
}
