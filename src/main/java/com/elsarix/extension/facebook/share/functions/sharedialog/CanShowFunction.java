/*
 * Native function that asks the controller's share dialog whether it can show content of the type
 * named by the first argument, and returns the answer as a Boolean.
 */
package com.elsarix.extension.facebook.share.functions.sharedialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.utils.Errors;

public class CanShowFunction	implements FREFunction
{

	@Override
	public FREObject call( FREContext f_context, FREObject[] args )
	{
		FREObject retVal = null;

		try
		{
			ShareContext context = (ShareContext) f_context;
			
			boolean result = false;
			
			FREObject typeArg = args[0];			
			// A null type argument yields false without asking the dialog. A missing argument or a
			// failed string read ends in the catch and returns null.
			if (typeArg != null)
			{
				String type = typeArg.getAsString();
				result = context.controller().shareDialog().canShow( type );				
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
