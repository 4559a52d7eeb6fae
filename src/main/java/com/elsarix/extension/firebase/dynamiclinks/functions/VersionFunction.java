/*
 * Native function that returns the fixed string "21.0.0". Only FREWrongThreadException is caught
 * and reported, and in that case null is returned.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

public class VersionFunction
		implements FREFunction
{


	public VersionFunction()
	{

	}


	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			result = FREObject.newObject( "21.0.0" );

		}
		catch (FREWrongThreadException e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}

}
