package com.elsarix.extension.admob.pangle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The main entry point into an ANE extension. This class must be specified in the extension file descriptor.
 * <p>
 * Notes:
 * <ol>
 * <li>Extension classes must implement "FREExtension"
 * <li>The "createContext()" function will be called during the creation of the extension (so likely on the app loading)
 * <li>As an extension can be reloaded (but not unloaded), the end extension lifecycle can be reflected by the "FREContext" classes,
 * as they are created on demand and disposed of by each separate activity.
 * </ol>
 */
public class PangleExtension implements FREExtension
{

	/* (non-Javadoc)
	 * 
	 * This will be called once when the extension loads.
	 * 
	 * @see com.adobe.fre.FREExtension#initialize()
	 */
	@Override
	public void initialize()
	{
		
	}

	
	
	/* (non-Javadoc)
	 * 
	 * This will be called every time a new context is requested.
	 * 
	 * @see com.adobe.fre.FREExtension#createContext(java.lang.String)
	 */
	@SuppressWarnings("unused")
	@Override
	public FREContext createContext( String extensionId )
	{
		context = new PangleContext();
		return context;
	}

	
	
	/* (non-Javadoc)
	 * 
	 * Releases the current context.
	 * 
	 * @see com.adobe.fre.FREExtension#dispose()
	 */
	@Override
	public void dispose()
	{
		context = null;
	}

	
	
	
	
	private static PangleContext context;
	
}
