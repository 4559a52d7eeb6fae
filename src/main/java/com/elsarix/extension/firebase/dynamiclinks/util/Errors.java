/*
 * Reports exceptions through DynamicLinksExtension.context; while that is null only the stack
 * trace is printed.
 */
package com.elsarix.extension.firebase.dynamiclinks.util;

import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksExtension;

public class Errors
{

	public static void handleException( Throwable e )
	{
		FREUtils.handleException( DynamicLinksExtension.context, e );
	}

}
