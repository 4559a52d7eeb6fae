/*
 * Forwards debug and info log calls to LogUtil with Pangle.ID as the first argument; tag, event
 * and params pass through unchanged.
 */
package com.elsarix.extension.admob.pangle.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.admob.pangle.Pangle;

public class Logger
{

    public static void d( String tag, String event, Object... params )
    {
        LogUtil.d( Pangle.ID, tag, event, params );
    }


    public static void i( String tag, String event, Object... params )
    {
        LogUtil.i( Pangle.ID, tag, event, params );
    }

}
