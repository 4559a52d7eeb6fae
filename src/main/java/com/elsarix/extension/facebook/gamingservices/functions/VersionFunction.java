/*
 * Returns GamingServicesContext.VERSION to the calling code as an FREObject, ignoring any
 * arguments.
 */
package com.elsarix.extension.facebook.gamingservices.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;

public class VersionFunction implements FREFunction
{

	@Override
	public FREObject call( final FREContext context, FREObject[] args )
	{
		// Returned as null when newObject throws, after the exception is passed to
		// Errors.handleException.
		FREObject result = null;
		try
		{
			result	=	FREObject.newObject( GamingServicesContext.VERSION );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}

		return result;
	}

}
