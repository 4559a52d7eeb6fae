/*
 * Native function that returns the integer remote-config value for the key given in the first
 * argument. Exceptions are passed to Errors.handleException, and then null is returned.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class GetIntFunction
		implements FREFunction
{

	public GetIntFunction()
	{
	}


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			RemoteConfigContext ctx = (RemoteConfigContext) context;

			// This -1 is returned unchanged when ctx.v is false, because then no lookup is made.
			int value = -1;
			if (ctx.v)
			{
				String key = args[0].getAsString();
				value = ctx.controller().getInt(key);
			}

			result = FREObject.newObject( value );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}

		return result;
	}


}
