/*
 * Asks the controller to crash the app when enabled is set. There is no try block, so anything
 * thrown escapes call, and the result is always null.
 */
package com.elsarix.extension.firebase.crashlytics.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;

public class ForceCrashFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        	CrashlyticsContext cntxt = (CrashlyticsContext) context;
        	if( cntxt.enabled )
        	{
                cntxt.controller().forceCrash();
        	}
        return null;
    }
}
