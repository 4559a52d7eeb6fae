/*
 * Holds the event names for the friend finder dialog and builds the JSON strings sent as their
 * payloads. The error builder packs a numeric code and a message into one object and falls back to
 * "{}" if building it throws.
 */
package com.elsarix.extension.facebook.gamingservices.events;

import org.json.JSONObject;

public class FriendFinderDialogEvent
{

	/**
	 * Event: cancel
	 */
	public static final String CANCEL	=	"facebook_friendfinder_dialog_cancel";
	
	/**
	 * Event: complete
	 * 
	 */
	public static final String COMPLETE	=	"facebook_friendfinder_dialog_complete";
	
	/**
	 * Event: error
	 */
	public static final String ERROR	=	"facebook_friendfinder_dialog_error";
	

	
    public static String formatForEvent( String resultsJSONString )
    {
		String result = "{}";
		try
		{
			JSONObject jo = new JSONObject();
			
			return jo.toString();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return result;
    }
	
	
	
	/**
	 * Example: code 2 with message "x" gives an object with errorCode 2 and errorMessage "x". A
	 * null message leaves that key out, because JSONObject.put removes a key when given null.
	 */
	public static String formatErrorForEvent(int errorCode, String errorMessage)
	{
		String result = "{}";
		try
		{
			JSONObject jo = new JSONObject();
			jo.put( "errorCode", errorCode );
			jo.put( "errorMessage", errorMessage );
			
			result = jo.toString();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		
		return result;
	}
	
    
}
