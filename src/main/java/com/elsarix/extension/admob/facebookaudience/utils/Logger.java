/*
 * Forwards debug and info log calls to LogUtil, adding FacebookAudienceExtension.ID as the first
 * argument; tag, event and params pass through unchanged.
 */
package com.elsarix.extension.admob.facebookaudience.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.admob.facebookaudience.FacebookAudienceExtension;

public class Logger
{

    public static void d( String tag, String event, Object... params )
    {
        LogUtil.d( FacebookAudienceExtension.ID, tag, event, params );
    }


    public static void i( String tag, String event, Object... params )
    {
        LogUtil.i( FacebookAudienceExtension.ID, tag, event, params );
    }

}
