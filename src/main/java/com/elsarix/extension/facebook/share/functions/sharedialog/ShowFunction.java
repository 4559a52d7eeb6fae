/*
 * Native function that converts its first ActionScript argument into share content and passes it
 * to the controller's share dialog, returning whether show succeeded as a Boolean.
 */
package com.elsarix.extension.facebook.share.functions.sharedialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;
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
			
			FREObject shareObject = args[0];			
			// A null argument returns false without conversion. Any exception from conversion or
			// showing leaves retVal null, so ActionScript receives null rather than false.
			if (shareObject != null)
			{
				ShareContentObject shareContent = ShareFREUtils.objectToShareContent( shareObject );
				
				result = context.controller().shareDialog().show( shareContent );				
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
