/*
 * Thin logging wrapper that tags every info and debug message with the share extension's ID before
 * passing it to LogUtil.
 */
package com.elsarix.extension.facebook.share.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.facebook.share.ShareExtension;

public class Logger
{

	public static void i( String TAG, String message, Object... args )
	{
		LogUtil.i( ShareExtension.ID, TAG, message, args );
	}
	
	public static void d( String TAG, String message, Object... args )
	{
		LogUtil.d( ShareExtension.ID, TAG, message, args );
	}
}
