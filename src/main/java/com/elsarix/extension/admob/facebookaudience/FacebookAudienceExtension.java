package com.elsarix.extension.admob.facebookaudience;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The main entry point into the Facebook Audience ANE: AIR creates this class,
 * calls initialize() and asks it for a context.
 */
public class FacebookAudienceExtension implements FREExtension
{

	public static final String	ID	= "com.elsarix.admob.FacebookAudience";


	@Override
	public void initialize()
	{
	}


	@Override
	public FREContext createContext( String extensionId )
	{
		context = new FacebookAudienceContext();
		return context;
	}


	@Override
	public void dispose()
	{
		context = null;
	}


	public static FacebookAudienceContext context;

}
