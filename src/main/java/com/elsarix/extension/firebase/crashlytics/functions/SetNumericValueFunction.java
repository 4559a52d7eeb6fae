/*
 * Forwards a numeric custom value to the controller when enabled, taking the number from the first
 * argument and the key from the second. The result is always null.
 */
package com.elsarix.extension.firebase.crashlytics.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.crashlytics.CrashlyticsContext;
import com.elsarix.extension.firebase.crashlytics.utils.Errors;

public class SetNumericValueFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        try
        {
            CrashlyticsContext cntxt = (CrashlyticsContext) context;
            if( cntxt.enabled )
            {
                // When disabled, the arguments are never read. With fewer than two arguments or
                // wrong types, the exception goes to Errors.handleException.
                double value = args[0].getAsDouble();
                String key = args[1].getAsString();
                cntxt.controller().setNumericValue(value, key);
            }
        } catch (Exception e)
        {
        	Errors.handleException( context, e );
        }
        return null;
    }
}
