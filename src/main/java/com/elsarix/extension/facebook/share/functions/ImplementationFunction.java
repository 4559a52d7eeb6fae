/*
 * Native function that hands ShareContext.IMPLEMENTATION back to ActionScript as an FREObject; any
 * wrapping failure goes to Errors.handleException.
 */
package com.elsarix.extension.facebook.share.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.utils.Errors;

public class ImplementationFunction	implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Stays null when newObject throws, so the caller then receives null instead of a string.
		FREObject retVal = null;

		try
		{			
			retVal = FREObject.newObject( ShareContext.IMPLEMENTATION );
		}
		catch( Exception e )
		{
			Errors.handleException( context, e );
		}

		return retVal;
	}

}
