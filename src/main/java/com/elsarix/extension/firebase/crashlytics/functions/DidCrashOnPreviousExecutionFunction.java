/*
 * Reports whether the previous run crashed, and returns false without asking the controller when
 * enabled is off.
 */
package com.elsarix.extension.firebase.crashlytics.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;
import com.elsarix.extension.firebase.crashlytics.utils.Errors;

public class DidCrashOnPreviousExecutionFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject result = null;
        try
        {
            CrashlyticsContext cntxt = (CrashlyticsContext) context;
            boolean r = false;
            if( cntxt.enabled )
            {
            	r = cntxt.controller().didCrashOnPreviousExecution();
            }
            result = FREObject.newObject(r);
        } catch (Exception e)
        {
        	// Any failure, including a context that is not a CrashlyticsContext, is passed to
        	// Errors.handleException, and the function then returns null instead of a Boolean.
        	Errors.handleException( context, e );
        }
        return result;
    }
}
