/*
 * Builds the JSON payload strings sent with the share dialog's cancel, error and complete event
 * codes, falling back to "{}" when building fails.
 */
package com.elsarix.extension.facebook.share.events;

import org.json.JSONObject;

public class ShareDialogEvent 
{

	public static final String TAG = "ShareDialogEvent";
	
	
	public static final String CANCEL		= "facebook_share_dialog_cancel";
	public static final String ERROR		= "facebook_share_dialog_error";
	public static final String COMPLETE		= "facebook_share_dialog_complete";

	

	public static String formatForEvent( String postId )
	{
		try
		{
			JSONObject e = new JSONObject();
			// Without a post id the result is "{}", the same text as the failure fallback, so
			// listeners cannot tell the two cases apart.
			if (postId != null)
			{
				e.put( "postId", postId );
			}
			return e.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "{}";
	}
	
	
	
	// ERROR EVENT
	
	
	public static String formatErrorForEvent( int errorCode, String message )
	{
		try
		{
			JSONObject e = new JSONObject();
			e.put("errorCode", errorCode);			
			e.put("errorMessage", message);
			return e.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "{}";
		
	}
	
}
