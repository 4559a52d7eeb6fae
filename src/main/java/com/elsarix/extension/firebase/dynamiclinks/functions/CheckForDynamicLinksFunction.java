/*
 * Native function that asks the dynamic-links controller to check for links and always returns
 * null. Exceptions, including a failed cast of the context, go to FREUtils.handleException.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;

public class CheckForDynamicLinksFunction
		implements FREFunction
{


	public CheckForDynamicLinksFunction()
	{
	}

	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{

		try
		{
			DynamicLinksContext ctx = (DynamicLinksContext) context;
			// The check is skipped silently unless ctx.v is true.
			if (ctx.v)
			{
				ctx.controller().checkForDynamicLinks();
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return null;
	}

	
}
