/*
 * Turns Firebase PendingDynamicLinkData and an optional source URL into a JSON object, or its
 * string form, to pass as event data. formatForEvent wraps pendingLinkToJSONObject and absorbs any
 * failure. The two constants are event name strings.
 */
package com.elsarix.extension.firebase.dynamiclinks.events;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class DynamicLinkEvent
{
	
	public static final String GET_DYNAMIC_LINK = "dynamiclink:get";

	public static final String RECEIVED = "dynamiclink:received";


	/**
	 * Any exception while building the JSON yields "{}" instead of propagating, including a null
	 * pendingDynamicLinkData, which throws on getLink.
	 */
	public static String formatForEvent( PendingDynamicLinkData pendingDynamicLinkData, String sourceUrl )
	{
		try
		{
			return (pendingLinkToJSONObject( pendingDynamicLinkData, sourceUrl ).toString());
		}
		catch (Exception e)
		{
		}
		return "{}";
	}


	public static JSONObject pendingLinkToJSONObject( PendingDynamicLinkData pendingDynamicLinkData, String sourceUrl ) throws Exception
	{
		JSONObject linkObj = new JSONObject();

		// When there is no link, the "link" key is left out entirely rather than set to null.
		if (pendingDynamicLinkData.getLink() != null)
		{
			linkObj.put( "link", pendingDynamicLinkData.getLink().toString() );
		}
		//
		//	matchType is not available on android
		//
		linkObj.put( "matchType", "" );
		// Stored as a string, so a minimum version of 12 becomes "12".
		linkObj.put( "minimumAppVersion", Integer.toString( pendingDynamicLinkData.getMinimumAppVersion() ) );
		if (sourceUrl != null)
		{
			linkObj.put( "sourceUrl", sourceUrl );
		}
		linkObj.put( "clickTimestamp", pendingDynamicLinkData.getClickTimestamp() );
		JSONObject utmParameters = new JSONObject();
		Set< String > keys = pendingDynamicLinkData.getUtmParameters().keySet();
		for (String key : keys)
		{
			try
			{
				// Each value goes through JSONObject.wrap, and a JSONException skips only that
				// key, so the other UTM entries are still kept.
				utmParameters.put( key, JSONObject.wrap( pendingDynamicLinkData.getUtmParameters().get( key ) ) );
			}
			catch (JSONException e)
			{
			}
		}
		linkObj.put( "utmParameters", utmParameters );

		return (linkObj);
	}
	
}
//	class DynamicLinkEvent
