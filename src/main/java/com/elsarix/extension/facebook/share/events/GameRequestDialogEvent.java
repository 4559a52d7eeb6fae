/*
 * Builds the JSON payload strings sent with the game request dialog's cancel, error and complete
 * event codes. Both formatters fall back to "{}" if building the JSON throws.
 */
package com.elsarix.extension.facebook.share.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRequestDialogEvent
{	
	public static final String TAG = "GameRequestDialogEvent";
	
	
	public static final String CANCEL		= "facebook_gamerequest_dialog_cancel";
	public static final String ERROR		= "facebook_gamerequest_dialog_error";
	public static final String COMPLETE		= "facebook_gamerequest_dialog_complete";

	
	public static String formatForEvent( String requestId, List<String> recipients )
	{
		try
		{
			JSONObject e = new JSONObject();
			// A null request id leaves the "id" key out rather than writing a null value.
			if (requestId != null)
			{
				e.put( "id", requestId );
			}
			
			JSONArray r = new JSONArray();
			// A null recipients list throws here, so the catch returns "{}" and the request id is
			// dropped as well.
			for (String s : recipients)
			{
				r.put(s);
			}
			e.put( "recipients", r );
			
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
