/*
 * Writes debug and info lines to Logcat with the extension ID as the Android tag and the message
 * prefixed as "tag::message".
 */
package com.elsarix.core.utils;

import android.util.Log;

public class LogUtil
{

    public static void d( String extensionId, String tag, String format, Object... args )
    {
        Log.d( extensionId, format( tag, format, args ) );
    }


    public static void i( String extensionId, String tag, String format, Object... args )
    {
        Log.i( extensionId, format( tag, format, args ) );
    }


    private static String format( String tag, String format, Object... args )
    {
        // With no args the format is used as it is, so a stray '%' cannot make String.format
        // throw.
        return tag + "::" + (args.length == 0 ? format : String.format( format, args ));
    }

}
