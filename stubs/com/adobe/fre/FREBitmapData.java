// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
// Pixels are held as bytes R, G, B, A: the order that Bitmap.copyPixelsFromBuffer reads for ARGB_8888.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject
{
    private final int _width;
    private final int _height;
    private final byte[] _bits;


    private FREBitmapData( int width, int height, boolean transparent, int fillColor )
    {
        super( null );
        _width = width;
        _height = height;
        _bits = new byte[width * height * 4];
        int alpha = transparent ? fillColor >>> 24 : 0xff;
        for (int i = 0; i < _bits.length; i += 4)
        {
            _bits[i] = (byte) (fillColor >> 16);
            _bits[i + 1] = (byte) (fillColor >> 8);
            _bits[i + 2] = (byte) fillColor;
            _bits[i + 3] = (byte) alpha;
        }
    }


    public static FREBitmapData newBitmapData( int width, int height, boolean transparent, int fillColor )
    {
        return new FREBitmapData( width, height, transparent, fillColor );
    }


    public void acquire()
    {
    }


    public void release()
    {
    }


    public int getWidth()
    {
        return _width;
    }


    public int getHeight()
    {
        return _height;
    }


    public ByteBuffer getBits()
    {
        return ByteBuffer.wrap( _bits );
    }
}
