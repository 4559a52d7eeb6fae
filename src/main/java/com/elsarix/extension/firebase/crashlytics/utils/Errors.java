/*
 * Passes exceptions with their context to FREUtils.handleException for the crashlytics code.
 */
package com.elsarix.extension.firebase.crashlytics.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

public class Errors {

    public static void handleException(FREContext context, Throwable e)
    {
        FREUtils.handleException(context, e);
    }

}
