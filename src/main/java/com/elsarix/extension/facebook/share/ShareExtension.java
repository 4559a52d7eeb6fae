/*
 * Entry point AIR uses for the share extension. Each createContext call builds a new ShareContext
 * and stores it in the static field. dispose only clears that reference and does not dispose the
 * context.
 */
package com.elsarix.extension.facebook.share;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ShareExtension implements FREExtension
{
	
	// ------------------------------------------------------------------------//
	// - Constants
	// ------------------------------------------------------------------------//

	public static String	ID												= "com.elsarix.facebook.Share";

	
	public static ShareContext context;

	
	@Override
	public FREContext createContext(String extId)
	{
		return context = new ShareContext();
	}


	@Override
	public void initialize() {}


	@Override
	public void dispose()
	{
		context = null;
	}
	
	
	

}
