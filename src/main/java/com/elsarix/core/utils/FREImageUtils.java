/*
 * Turns an AIR bitmap into an Android Bitmap. The AIR bitmap is locked, and its pixels are copied
 * into a new ARGB_8888 Bitmap of the same width and height. It is then unlocked.
 */
package com.elsarix.core.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREBitmapData;

public class FREImageUtils
{

    public static Bitmap bitmapDataToBitmap( FREBitmapData bitmapData )
    {
        Bitmap bitmap = null;
        try
        {
            bitmapData.acquire();
            try
            {
                bitmap = Bitmap.createBitmap( bitmapData.getWidth(), bitmapData.getHeight(), Bitmap.Config.ARGB_8888 );
                bitmap.copyPixelsFromBuffer( bitmapData.getBits() );
            }
            finally
            {
                // Runs even when the copy throws, so the lock taken by acquire is dropped. Any
                // exception, including one from a null argument, is printed instead of rethrown.
                bitmapData.release();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

}
