/*
 * Holds the extension context for the Facebook audience adapter and reports a fixed adapter
 * version string; dispose does nothing.
 */
package com.elsarix.extension.admob.facebookaudience.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;

public class FacebookAudienceController extends ActivityStateListener
{
    private IExtensionContext _extContext = null;


    public FacebookAudienceController( IExtensionContext context )
    {
        _extContext = context;
    }


    public String version()
    {
        // Returned as a literal, not read from any library.
        return "6.12.0";
    }


    public void dispose()
    {
    }


    public static final String TAG = "FacebookAudienceController";

}
