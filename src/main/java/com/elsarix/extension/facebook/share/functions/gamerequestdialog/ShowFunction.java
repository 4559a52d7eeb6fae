/*
 * Native function that converts its first ActionScript argument into game request content and asks
 * the controller's game request dialog to show it, returning the Boolean result.
 */
package com.elsarix.extension.facebook.share.functions.gamerequestdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.controller.content.GameRequestContentObject;
import com.elsarix.extension.facebook.share.utils.Errors;
import com.elsarix.extension.facebook.share.utils.ShareFREUtils;

public class ShowFunction	implements FREFunction
{

	@Override
	public FREObject call( FREContext f_context, FREObject[] args )
	{
		FREObject retVal = null;

		try
		{
			ShareContext context = (ShareContext) f_context;
			
			boolean result = false;
			
			FREObject gameRequestObject = args[0];			
			// A null argument skips conversion and returns false. A call with no arguments throws
			// on args[0] and returns null through the catch.
			if (gameRequestObject != null)
			{
				GameRequestContentObject gameRequestContent = ShareFREUtils.objectToGameRequestContent( gameRequestObject );
				
				result = context.controller().gameRequestDialog().show( gameRequestContent );				
			}
			
			retVal = FREObject.newObject( result );
		}
		catch( Exception e )
		{
			Errors.handleException( e );
		}

		return retVal;
	}

}
