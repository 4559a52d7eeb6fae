/*
 * Native function that reads a URL string from the first argument, passes it to the controller's
 * getDynamicLink and wraps the result as an FREObject.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;

public class GetDynamicLinkFunction
		implements FREFunction
{


	public GetDynamicLinkFunction()
	{
	}


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			DynamicLinksContext ctx = (DynamicLinksContext) context;
			
			// A missing or unreadable first argument throws here and is reported, so null is
			// returned.
			String url = args[0].getAsString();
			result = FREObject.newObject( ctx.controller().getDynamicLink( url ) );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}

}
