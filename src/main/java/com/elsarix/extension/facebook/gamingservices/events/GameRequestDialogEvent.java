/*
 * Defines the event names for the game request dialog and turns its outcome into JSON strings for
 * those events. A finished request becomes an object with the request id and a recipients array,
 * and an error becomes a code and a message. Each builder returns "{}" when building throws, so
 * callers always get a JSON string.
 */
package com.elsarix.extension.facebook.gamingservices.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRequestDialogEvent
{
	
	/**
	 * Event: cancel
	 */
	public static final String CANCEL	=	"facebook_gamerequest_dialog_cancel";
	
	/**
	 * Event: complete
	 * 
	 */
	public static final String COMPLETE	=	"facebook_gamerequest_dialog_complete";
	
	/**
	 * Event: error
	 */
	public static final String ERROR	=	"facebook_gamerequest_dialog_error";
	
	

    /**
     * A null requestId or a null list leaves that key out, so two nulls give "{}", while an empty
     * list still yields an empty recipients array. Example: id "7" with recipients a and b gives
     * requestId "7" and recipients ["a","b"].
     */
    public static String formatForEvent( String requestId, List<String> recipients )
    {
		String result = "{}";
		try
		{
			JSONObject jo = new JSONObject();
			if (requestId != null) jo.put( "requestId", requestId );
			if (recipients != null) 
			{
				JSONArray ar = new JSONArray();
				for (String r : recipients)
				{
					ar.put(r);
				}
				jo.put( "recipients", ar );
			}
			result = jo.toString();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
		return result;
    }
	
	
	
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
