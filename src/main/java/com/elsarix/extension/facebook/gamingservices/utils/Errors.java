/*
 * Routes exceptions to FREUtils; the one-argument form uses GamingServicesExtension.context, and a
 * null context there means the trace is only printed.
 */
package com.elsarix.extension.facebook.gamingservices.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebook.gamingservices.GamingServicesExtension;

public class Errors
{

	public static void handleException( FREContext context, Throwable e )
	{
		FREUtils.handleException( context, e );
	}


	public static void handleException( Throwable e )
	{
		handleException( GamingServicesExtension.context, e );
	}

}
