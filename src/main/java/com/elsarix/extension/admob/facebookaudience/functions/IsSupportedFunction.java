/*
 * Reports support to the runtime by returning a boolean true object; if creating it throws
 * FREWrongThreadException, the error goes to Errors.handleException and null is returned instead.
 */
package com.elsarix.extension.admob.facebookaudience.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.admob.facebookaudience.utils.Errors;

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
            Errors.handleException( context, e );
        }

        return fre;
    }

}
