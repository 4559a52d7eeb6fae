/*
 * AIR entry point whose createContext returns a new MultidexContext on every call; initialize and
 * dispose do nothing.
 */
package com.elsarix.extension.androidx.multidex;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MultidexExtension implements FREExtension
{

	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String contextType )
	{
		return new MultidexContext();
	}


	@Override
	public void dispose()
	{
	}

}
