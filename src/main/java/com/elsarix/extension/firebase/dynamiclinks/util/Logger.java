/*
 * Forwards debug and info messages to LogUtil with DynamicLinksExtension.ID as the first argument,
 * so callers pass only a tag, a message and format arguments.
 */
package com.elsarix.extension.firebase.dynamiclinks.util;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksExtension;

public class Logger
{

	public static void d( String tag, String msg, Object... arguments )
	{
		LogUtil.d( DynamicLinksExtension.ID, tag, msg, arguments );
	}


	public static void i( String tag, String msg, Object... arguments )
	{
		LogUtil.i(  DynamicLinksExtension.ID, tag, msg, arguments );
	}


}
