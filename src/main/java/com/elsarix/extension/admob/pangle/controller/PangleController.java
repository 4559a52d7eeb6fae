/*
 * Controller for the Pangle adapter that keeps the extension context it is given and reports
 * support unconditionally; dispose has no cleanup to do.
 */
package com.elsarix.extension.admob.pangle.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;

public class PangleController extends ActivityStateListener
{


    public PangleController( IExtensionContext context )
    {
        _extContext = context;
    }


    public boolean isSupported()
    {
        return true;
    }


    public void dispose()
    {
    }


    @SuppressWarnings("unused")
    public static final String TAG = "PangleController";

    private IExtensionContext _extContext = null;

}
