/*
 * Native function that returns the DynamicLinksContext.IMPLEMENTATION value to the runtime and
 * ignores its arguments.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;

public class ImplementationFunction
		implements FREFunction
{


	public ImplementationFunction()
	{
	}

	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{

		FREObject result = null;

		try
		{
			result = FREObject.newObject( DynamicLinksContext.IMPLEMENTATION );
		}
		catch (FREWrongThreadException e)
		{
			// Creating an FREObject off the runtime's thread throws FREWrongThreadException; it is
			// reported here and null is returned.
			FREUtils.handleException( context, e );
		}

		return result;
	}

}
