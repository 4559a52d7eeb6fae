/*
 * Converts ActionScript values passed through the AIR native interface into Android bitmaps, byte
 * arrays and share content objects. objectToShareContent and objectToGameRequestContent read each
 * optional property only after hasOwnProperty reports it, so absent fields keep the defaults of a
 * fresh content object. Image helpers lock BitmapData with acquire and release while copying
 * pixels into an ARGB_8888 Bitmap, which can then be compressed to PNG or JPEG bytes. Most helpers
 * catch every exception and return null, an empty array or a partly filled object instead of
 * throwing.
 */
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
			// A non-BitmapData argument fails this cast, and the catch below turns that into a
			// null result.
			FREBitmapData bitmapData = (FREBitmapData) freObject;
			// acquire locks the pixel data so size and bits can be read; finally runs release even
			// if copying throws.
			bitmapData.acquire();
			try
			{
				// ARGB_8888 uses 4 bytes per pixel, so a 100x50 image copies 20000 bytes from the
				// buffer as they are.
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
	
	
	
	
	/**
	 * Returns null when no bitmap can be built; Bitmap.compress ignores quality for PNG.
	 */
	public static byte[] bitmapDataObjectToImageByteArray( FREObject freObject, String format, int quality )
	{
		Bitmap bmp = bitmapDataObjectToBitmap( freObject );
		
		byte[] data = null;
		if (bmp != null)	
		{
			try
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				
				// Format matching ignores case; any other value, such as "jpeg", writes nothing
				// and yields an empty array, not null.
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
	
	
	
	/**
	 * Calls the object's own hasOwnProperty, so inherited properties count as absent; any failure,
	 * including a null object, gives false.
	 */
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
	
	
	
	
	
	
	/**
	 * If any element fails to convert, the partial result is dropped and an empty array is
	 * returned.
	 */
	public static Bitmap[] GetObjectAsArrayOfBitmaps( FREArray array)
    {
    	try 
    	{
			int num = (int) array.getLength();
			Bitmap[] bitmaps = new Bitmap[num];
			for(int i = 0; i < num; i ++)
				bitmaps[i] = FREImageUtils.bitmapDataToBitmap( (FREBitmapData) array.getObjectAt(i) );
			return bitmaps;
		} catch (Exception e) {
		}
    	
    	return new Bitmap[] {}; 
    }
	
	
	
	
	/**
	 * An exception stops reading at that point, leaving earlier fields set and later ones at their
	 * defaults.
	 */
	public static ShareContentObject objectToShareContent( FREObject shareObject )
	{
		ShareContentObject c = new ShareContentObject();
		
		try
		{				
			//	Load the object			
			c.contentType = shareObject.getProperty("_contentType").getAsString();
			
			if (hasOwnProperty(shareObject, "contentDescription"))			c.contentDescription		= shareObject.getProperty( "contentDescription" ).getAsString();
			if (hasOwnProperty(shareObject, "contentTitle"))				c.contentTitle				= shareObject.getProperty( "contentTitle" ).getAsString();
			if (hasOwnProperty(shareObject, "imageUrl"))					c.imageUrl					= shareObject.getProperty( "imageUrl" ).getAsString();
			if (hasOwnProperty(shareObject, "quote"))						c.quote						= shareObject.getProperty( "quote" ).getAsString();
			
			// Arrays.asList gives fixed-size lists backed by the converted arrays.
			if (hasOwnProperty(shareObject, "imageUrls"))					c.imageUrls					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)shareObject.getProperty( "imageUrls" ) ) );
			if (hasOwnProperty(shareObject, "bitmaps"))					c.bitmaps					= Arrays.asList( GetObjectAsArrayOfBitmaps( (FREArray)shareObject.getProperty( "bitmaps" ) ) );
			
			if (hasOwnProperty(shareObject, "videoUrl"))					c.videoUrl					= shareObject.getProperty( "videoUrl" ).getAsString();
			if (hasOwnProperty(shareObject, "previewPhoto"))				c.previewPhoto				= FREImageUtils.bitmapDataToBitmap( (FREBitmapData) shareObject.getProperty( "previewPhoto" ) );
		
			if (hasOwnProperty(shareObject, "videoUrls"))					c.videoUrls					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)shareObject.getProperty( "videoUrls" ) ) );
		
			if (hasOwnProperty(shareObject, "contentUrl"))					c.contentUrl				= shareObject.getProperty( "contentUrl" ).getAsString();
			if (hasOwnProperty(shareObject, "ref"))						c.ref						= shareObject.getProperty( "ref" ).getAsString();
			if (hasOwnProperty(shareObject, "placeId"))					c.placeId					= shareObject.getProperty( "placeId" ).getAsString();
			if (hasOwnProperty(shareObject, "shareHashTag"))				c.shareHashTag				= shareObject.getProperty( "shareHashTag" ).getAsString();
			if (hasOwnProperty(shareObject, "peopleIds"))					c.peopleIds					= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)shareObject.getProperty( "peopleIds" ) ) );
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return c;
	}
	
	
	
	
	public static GameRequestContentObject objectToGameRequestContent( FREObject gameRequestObject )
	{
		GameRequestContentObject c = new GameRequestContentObject();
		
		try
		{	
			if (hasOwnProperty(gameRequestObject, "title"))					c.title				= gameRequestObject.getProperty( "title" ).getAsString();
			if (hasOwnProperty(gameRequestObject, "message"))				c.message			= gameRequestObject.getProperty( "message" ).getAsString();
			
			if (hasOwnProperty(gameRequestObject, "recipients"))				c.recipients		= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)gameRequestObject.getProperty( "recipients" ) ) );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return c;
	}
	
	
}
