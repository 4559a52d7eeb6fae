/*
 * Turns a created short dynamic link into a JSON string for an event payload, nesting shortLink
 * and previewLink under a "link" key; the two constants name the success and error event types.
 */
package com.elsarix.extension.firebase.dynamiclinks.events;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.json.JSONObject;

public class ShortDynamicLinkEvent
{
	public static final String LINK_CREATED = "shortdynamiclink:created";
	
	public static final String ERROR 		= "shortdynamiclink:error";


	public static String formatForEvent( ShortDynamicLink shortDynamicLink )
	{
		try
		{
			JSONObject obj = new JSONObject();
			obj.put( "shortLink", shortDynamicLink.getShortLink().toString() );
			obj.put( "previewLink", shortDynamicLink.getPreviewLink().toString() );

			JSONObject linkObj = new JSONObject();
			linkObj.put( "link", obj );
			
			return (linkObj.toString());
		}
		catch (Exception e)
		{
		}
		// Any exception while building, such as from a null Uri, leaves an empty JSON object as
		// the payload.
		return "{}";
	}

}
