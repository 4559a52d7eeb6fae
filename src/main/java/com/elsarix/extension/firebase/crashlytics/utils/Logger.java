/*
 * Logs through LogUtil with CrashlyticsExtension.ID as the Logcat tag and the given tag as the
 * message prefix.
 */
package com.elsarix.extension.firebase.crashlytics.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsExtension;

public class Logger {

    public static void d(String tag, String message, Object... args)
    {
        LogUtil.d(CrashlyticsExtension.ID, tag, message, args);
    }


    public static void i(String tag, String message, Object... args)
    {
        LogUtil.i(CrashlyticsExtension.ID, tag, message, args);
    }

}
