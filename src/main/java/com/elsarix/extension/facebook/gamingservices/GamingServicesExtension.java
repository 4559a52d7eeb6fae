package com.elsarix.extension.facebook.gamingservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GamingServicesExtension
	implements FREExtension
{
	/**
	 * Use this ID to set up your extension. 
	 */
	public static String ID = "com.elsarix.facebook.GamingServices"; 
	
	/**
	 * The current extension context or null if it has been disposed 
	 */
	public static GamingServicesContext context; 
	

	@Override
	public void initialize() 
	{
    }
	
	
	@Override
	public FREContext createContext( String contextType ) 
	{	
		context = new GamingServicesContext();
	    	
		return context;
	}

	@Override
	public void dispose() 
	{	
		context = null; 
    }
	
}
