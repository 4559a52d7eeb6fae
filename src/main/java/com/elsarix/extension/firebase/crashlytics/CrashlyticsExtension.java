/*
 * AIR entry point: each createContext call ignores extId, builds a fresh CrashlyticsContext and
 * stores it in the static context field, which dispose only sets back to null.
 */
package com.elsarix.extension.firebase.crashlytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CrashlyticsExtension implements FREExtension {

    public static CrashlyticsContext context;
    public static String ID = "com.elsarix.firebase.Crashlytics";

    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext(String extId)
    {
        context = new CrashlyticsContext();
        return context;
    }

    @Override
    public void dispose()
    {
        context = null;
    }

}
