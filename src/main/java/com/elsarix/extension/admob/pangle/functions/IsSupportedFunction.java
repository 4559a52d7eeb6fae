/*
 * Native function that answers the ActionScript support check with a boolean true wrapped in an
 * FREObject, ignoring its arguments.
 */
package com.elsarix.extension.admob.pangle.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.pangle.utils.Errors;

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
        catch( Exception e )
        {
        	// If wrapping fails, the exception is passed to Errors and null is returned in place
        	// of a boolean.
        	Errors.handleException( (IExtensionContext)context, e );
        }

        return fre;
    }

}
