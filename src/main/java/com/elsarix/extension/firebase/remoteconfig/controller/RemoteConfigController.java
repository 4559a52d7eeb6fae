/*
 * Reads Remote Config values by key from the FirebaseRemoteConfig instance, fetched again on each
 * call. The stored context is kept until dispose, and the getters don't use it.
 */
package com.elsarix.extension.firebase.remoteconfig.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigController extends ActivityStateListener
{

    public static final String TAG = RemoteConfigController.class.getSimpleName();


    private IExtensionContext _extContext;


    public RemoteConfigController( IExtensionContext context )
    {
        _extContext = context;
    }


    public void dispose()
    {
        _extContext = null;
    }


    public double getDouble( String key )
    {
        return FirebaseRemoteConfig.getInstance().getDouble( key );
    }


    public int getInt( String key )
    {
        // The long is narrowed by a cast that keeps its low 32 bits, so 2147483648 becomes
        // -2147483648.
        return (int) FirebaseRemoteConfig.getInstance().getLong( key );
    }

}
