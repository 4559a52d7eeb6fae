/*
 * Native function that reads game request content from the first argument and asks the gaming
 * services controller whether a dialog can be shown for it. It returns that answer wrapped as an
 * AIR object.
 */
package com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.elsarix.extension.facebook.gamingservices.utils.GamingServicesFREUtils;

public class CanShowFunction implements FREFunction
{

	@Override
	public FREObject call( final FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			GamingServicesContext gsContext = (GamingServicesContext) context;
			
			
			// args[0] must be present and convertible. A missing or bad argument throws and is
			// passed to Errors.handleException, so the caller receives null.
			final GameRequestContentObject content 	= GamingServicesFREUtils.freObjectToContent( args[0] ); 

			result	=	FREObject.newObject( gsContext.controller().canShow( content ) );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}

		return result;
	}

}
