/*
 * Native function that builds a long dynamic link from a parameter object passed in by the runtime
 * and returns an object holding its URL. The first argument is converted to a map and handed to
 * the context's controller, and the link's Uri is wrapped as a "url" property.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;
import com.elsarix.extension.firebase.dynamiclinks.util.ObjectTypeUtils;
import com.google.firebase.dynamiclinks.DynamicLink;

import java.util.Map;

public class CreateDynamicLinkFunction
		implements FREFunction
{


	public CreateDynamicLinkFunction()
	{
	}

	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			DynamicLinksContext ctx = (DynamicLinksContext) context;
			// When ctx.v is false nothing is built and null is returned.
			if (ctx.v)
			{
				Map< String, Object > parameters = (Map) ObjectTypeUtils.valueFromValueWithProperties( args[0] );
				DynamicLink dynamicLink = ctx.controller().createDynamicLink( parameters );
				if (dynamicLink != null)
				{
					FREObject obj = FREObject.newObject( "Object", null );
					obj.setProperty( "url",
									 FREObject.newObject( dynamicLink.getUri().toString() ) );
					result = obj;
				}
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		// Null when the flag is off, when the controller returned no link, or when an exception
		// was reported through FREUtils.
		return result;
	}

	
}
