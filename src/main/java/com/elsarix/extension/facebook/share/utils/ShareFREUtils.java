package com.elsarix.extension.facebook.share.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREImageUtils;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebook.share.controller.content.GameRequestContentObject;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ShareFREUtils
{
	
	
	/**
	 * Convert ActionScript BitmapData object to Bitmap.
	 * Assumes we are working with a top-most level object, ie not wrapped in an array.
	 */
	public static Bitmap bitmapDataObjectToBitmap(FREObject freObject)
	{
		Bitmap	bitmap = null;
		
		try
		{
			FREBitmapData		bitmapData;
			bitmapData = (FREBitmapData) freObject;
			bitmapData.acquire();
			try
			{
				bitmap = Bitmap.createBitmap( bitmapData.getWidth(), bitmapData.getHeight(), Bitmap.Config.ARGB_8888 );
				bitmap.copyPixelsFromBuffer( bitmapData.getBits() );
			}
			finally
			{
				bitmapData.release();
			}
		}
		catch (Exception e)
		{			
		}
		
		return bitmap;
	}
	
	
	
	
	public static byte[] bitmapDataObjectToImageByteArray( FREObject freObject, String format, int quality )
	{
		Bitmap bmp = bitmapDataObjectToBitmap( freObject );
		
		byte[] data = null;
		if (bmp != null)	
		{
			try
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				
				if (format.equalsIgnoreCase("png"))	{
					bmp.compress( Bitmap.CompressFormat.PNG, quality, stream);
				}
				else if (format.equalsIgnoreCase("jpg"))	{
					bmp.compress( Bitmap.CompressFormat.JPEG, quality, stream);
				}
				
				data = stream.toByteArray();
				
				stream.close();
			}
			catch (Exception e)
			{
				
			}
		}
		
		return data;
	}
	
	
	
	public static boolean hasOwnProperty( FREObject p_object, String name )
	{
		try
		{
			FREObject property = FREObject.newObject(name);
			FREObject[] args = {property};
			return p_object.callMethod( "hasOwnProperty", args ).getAsBool();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	
	
	
	public static Bitmap[] GetObjectAsArrayOfBitmaps( FREArray array)
    {
    	try 
    	{
			long len = array.getLength();
			int  num = (int) len;
			Bitmap[] strArray = new Bitmap[num];
			for(int i = 0; i < num; i ++)
				strArray[i] = FREImageUtils.bitmapDataToBitmap( (FREBitmapData) array.getObjectAt(i) );
			return strArray;
		} catch (Exception e) {
		}
    	
    	return new Bitmap[] {}; 
    }
	
	
	
	
	public static ShareContentObject objectToShareContent( FREObject stateObj )
	{
		ShareContentObject c = new ShareContentObject();
		
		try
		{				
			//	Load the object			
			c.contentType = stateObj.getProperty("_contentType").getAsString();
			
			if (hasOwnProperty(stateObj, "contentDescription"))			c.contentDescription		= stateObj.getProperty( "contentDescription" ).getAsString();
			if (hasOwnProperty(stateObj, "contentTitle"))				c.contentTitle				= stateObj.getProperty( "contentTitle" ).getAsString();
			if (hasOwnProperty(stateObj, "imageUrl"))					c.imageUrl					= stateObj.getProperty( "imageUrl" ).getAsString();
			if (hasOwnProperty(stateObj, "quote"))						c.quote						= stateObj.getProperty( "quote" ).getAsString();
			
			if (hasOwnProperty(stateObj, "imageUrls"))					c.imageUrls					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)stateObj.getProperty( "imageUrls" ) ) );
			if (hasOwnProperty(stateObj, "bitmaps"))					c.bitmaps					= Arrays.asList( GetObjectAsArrayOfBitmaps( (FREArray)stateObj.getProperty( "bitmaps" ) ) );
			
			if (hasOwnProperty(stateObj, "videoUrl"))					c.videoUrl					= stateObj.getProperty( "videoUrl" ).getAsString();
			if (hasOwnProperty(stateObj, "previewPhoto"))				c.previewPhoto				= FREImageUtils.bitmapDataToBitmap( (FREBitmapData) stateObj.getProperty( "previewPhoto" ) );
		
			if (hasOwnProperty(stateObj, "videoUrls"))					c.videoUrls					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)stateObj.getProperty( "videoUrls" ) ) );
		
			if (hasOwnProperty(stateObj, "contentUrl"))					c.contentUrl				= stateObj.getProperty( "contentUrl" ).getAsString();
			if (hasOwnProperty(stateObj, "ref"))						c.ref						= stateObj.getProperty( "ref" ).getAsString();
			if (hasOwnProperty(stateObj, "placeId"))					c.placeId					= stateObj.getProperty( "placeId" ).getAsString();
			if (hasOwnProperty(stateObj, "shareHashTag"))				c.shareHashTag				= stateObj.getProperty( "shareHashTag" ).getAsString();
			if (hasOwnProperty(stateObj, "peopleIds"))					c.peopleIds					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)stateObj.getProperty( "peopleIds" ) ) );
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return c;
	}
	
	
	
	
	public static GameRequestContentObject objectToGameRequestContent( FREObject stateObj )
	{
		GameRequestContentObject c = new GameRequestContentObject();
		
		try
		{	
			if (hasOwnProperty(stateObj, "title"))					c.title				= stateObj.getProperty( "title" ).getAsString();
			if (hasOwnProperty(stateObj, "message"))				c.message			= stateObj.getProperty( "message" ).getAsString();
			
			if (hasOwnProperty(stateObj, "recipients"))				c.recipients		= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)stateObj.getProperty( "recipients" ) ) );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return c;
	}
	
	
}
