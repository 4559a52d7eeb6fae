/*
 * Native function that passes the parameter map from the first argument to the controller's
 * createShortDynamicLink and returns that call's boolean result to the runtime.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;
import com.elsarix.extension.firebase.dynamiclinks.util.ObjectTypeUtils;

import java.util.Map;

public class CreateShortDynamicLinkFunction
		implements FREFunction
{


	public CreateShortDynamicLinkFunction()
	{
	}


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			DynamicLinksContext ctx = (DynamicLinksContext) context;
			boolean created = false;
			if (ctx.v)
			{
				// The inner catch reports conversion or controller errors but still lets a false
				// Boolean be returned instead of null.
				try
				{
					Map< String, Object > parameters = (Map) ObjectTypeUtils.valueFromValueWithProperties( args[0] );
					created = ctx.controller().createShortDynamicLink( parameters );
				}
				catch (Exception e)
				{
					FREUtils.handleException( context, e );
				}
			}
			// Reached with false when ctx.v is off or when the inner call threw.
			result = FREObject.newObject( created );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
}
