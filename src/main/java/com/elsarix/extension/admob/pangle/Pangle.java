/*
 * Shared constants for the Pangle adapter, plus a static context slot filled by
 * PangleUnityPlugin.instance().
 */
package com.elsarix.extension.admob.pangle;

import com.elsarix.core.utils.IExtensionContext;

public class Pangle
{

    public static final String	IMPLEMENTATION	= "Android";
    public static final String	VERSION 	= "1.0";

    public static final String	ID 			= "com.elsarix.admob.Pangle";

    public static IExtensionContext context;

}
