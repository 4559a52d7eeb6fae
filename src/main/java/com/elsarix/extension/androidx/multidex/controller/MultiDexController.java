/*
 * Activity-state listener that only stores the context it gets and overrides no callback, so every
 * state change and dispose do nothing.
 */
package com.elsarix.extension.androidx.multidex.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;

public class MultiDexController extends ActivityStateListener
{


    public MultiDexController( IExtensionContext context )
    {
        _extContext = context;
    }


    public void dispose()
    {
    }


    @SuppressWarnings("unused")
    public static final String TAG = "MultiDexController";

    private IExtensionContext _extContext = null;

}
