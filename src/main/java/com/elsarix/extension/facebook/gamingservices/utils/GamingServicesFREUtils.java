/*
 * Converts ActionScript values into Android and extension types: BitmapData into a Bitmap or
 * encoded image bytes, arrays of BitmapData into Bitmap arrays, and a request object into a
 * GameRequestContentObject. The helpers absorb their exceptions and return null, false, an empty
 * array or partial content instead of throwing.
 */
package com.elsarix.extension.facebook.gamingservices.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREImageUtils;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class GamingServicesFREUtils
{
	
	public static Bitmap bitmapDataObjectToBitmap( FREObject o )
	{
		Bitmap bitmap = null;
		try
		{
			FREBitmapData bitmapData = (FREBitmapData)o;
			// Pixels are readable only between acquire and release; the finally block releases
			// even when copying fails.
			bitmapData.acquire();
			try
			{
				bitmap = Bitmap.createBitmap( bitmapData.getWidth(), bitmapData.getHeight(), Bitmap.Config.ARGB_8888 );
				// ARGB_8888 is four bytes per pixel, so 10 by 10 pixels need 400 buffer bytes from
				// getBits.
				bitmap.copyPixelsFromBuffer( bitmapData.getBits() );
			}
			finally
			{
				bitmapData.release();
			}
		}
		catch (Exception e) {}
		return bitmap;
	}
	
	
	public static byte[] bitmapDataObjectToImageByteArray( FREObject o, String type, int quality )
	{
		byte[] bytes = null;
		Bitmap bitmap = bitmapDataObjectToBitmap(o);
		if (bitmap != null)
		{
			// Convert the bitmap to a byte array
			try
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Any type other than png or jpg, case ignored, skips compression and yields an
				// empty array; a null type throws and yields null.
				if (type.equalsIgnoreCase("png"))
				{
					bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
				}
				else if (type.equalsIgnoreCase("jpg"))
				{
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				}
				bytes = baos.toByteArray();
				baos.close();
			}
			catch (Exception e) 
			{
			}
		}
		return bytes;
	}
	
	
	
	public static boolean hasOwnProperty( FREObject o, String name )
	{
		try 
		{
			// Calls the ActionScript hasOwnProperty on the object, so inherited properties count
			// as absent.
			FREObject p = o.callMethod("hasOwnProperty", new FREObject[] {FREObject.newObject(name)} );
			return p.getAsBool();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}
	

	
	
	// ------------------------------------------------------------------------//
	// - Arrays
	// ------------------------------------------------------------------------//

	
	public static Bitmap[] GetObjectAsArrayOfBitmaps( FREArray array )
	{
		try
		{
			// Any failure, including a non-BitmapData element, discards the partly filled array
			// and returns an empty one.
			int length = (int)array.getLength();
			Bitmap[] result = new Bitmap[length];
			for (int i = 0; i < length; i++)
			{
				result[i] = FREImageUtils.bitmapDataToBitmap( (FREBitmapData)array.getObjectAt(i) );
			}
			return result;
		}
		catch (Exception e) {}
		
		return new Bitmap[0];
	}
	
	
	
	public static GameRequestContentObject freObjectToContent( FREObject o )
			{
		// Fields whose properties are absent keep the defaults of a new GameRequestContentObject.
		GameRequestContentObject content = new GameRequestContentObject(); 
		
		// All reads share one try, so a failing property stops the later ones while keeping those
		// already set.
		try
		{
			if (hasOwnProperty(o, "message"))
			{
				content.message = o.getProperty("message").getAsString();
			}
			
			if (hasOwnProperty(o, "title"))
			{
				content.title = o.getProperty("title").getAsString();
			}
			
			if (hasOwnProperty(o, "objectId"))
			{
				content.objectId = o.getProperty("objectId").getAsString();
			}
			
			if (hasOwnProperty(o, "actionType"))
			{
				content.actionType = o.getProperty("actionType").getAsString();
			}
			
			if (hasOwnProperty(o, "data"))
			{
				content.data = o.getProperty("data").getAsString();
			}
			
			if (hasOwnProperty(o, "recipients"))
			{
				String[] ar = FREUtils.GetObjectAsArrayOfStrings((FREArray)o.getProperty("recipients"));
				// Arrays.asList gives a fixed-size list backed by the string array.
				content.recipients = Arrays.asList(ar);
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return content;
	}

	
}
