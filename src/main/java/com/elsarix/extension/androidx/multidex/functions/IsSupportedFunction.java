/*
 * Answers ActionScript's isSupported call with true every time, with no check of the device.
 */
package com.elsarix.extension.androidx.multidex.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

public class IsSupportedFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject fre = null;

        try
        {
            fre = FREObject.newObject( true );
        }
        catch( FREWrongThreadException e )
        {
            // When the object cannot be made on this thread, the error goes to the context and
            // null is returned.
            FREUtils.handleException( context, e );
        }

        return fre;
    }

}
