/*
 * Native function that tells ActionScript, as a Boolean, whether the controller's game request
 * dialog can be shown.
 */
package com.elsarix.extension.facebook.share.functions.gamerequestdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.utils.Errors;

public class CanShowFunction	implements FREFunction
{

	@Override
	public FREObject call(FREContext f_context, FREObject[] args)
	{
		FREObject retVal = null;

		try
		{
			ShareContext context = (ShareContext) f_context;
			
			retVal = FREObject.newObject( context.controller().gameRequestDialog().canShow() );
		}
		catch( Exception e )
		{
			// On any failure, including a context that is not a ShareContext, the function returns
			// null instead of a Boolean.
			Errors.handleException( e );
		}

		return retVal;
	}

}
