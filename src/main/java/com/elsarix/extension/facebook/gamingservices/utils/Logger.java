/*
 * Forwards debug and info messages to LogUtil, tagging each with GamingServicesExtension.ID and
 * passing the caller's tag, format and arguments through unchanged.
 */
package com.elsarix.extension.facebook.gamingservices.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.facebook.gamingservices.GamingServicesExtension;

public class Logger
{

	public static void d( final String tag, final String format, final Object... args )
	{
		LogUtil.d( GamingServicesExtension.ID, tag, format, args );
	}
	
	
	public static void i( final String tag, final String format, final Object... args )
	{
		LogUtil.i( GamingServicesExtension.ID, tag, format, args );
	}
	
	

}
