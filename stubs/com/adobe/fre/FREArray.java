// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FREArray extends FREObject
{
    private final List<FREObject> _elements;


    private FREArray( int length )
    {
        super( null );
        _elements = new ArrayList<FREObject>( Collections.nCopies( length, (FREObject) null ) );
    }


    /**
     * No checked exceptions here, unlike AIR's newArray.
     */
    public static FREArray newArray( int length )
    {
        return new FREArray( length );
    }


    public long getLength()
    {
        return _elements.size();
    }


    public FREObject getObjectAt( long index )
    {
        return _elements.get( (int) index );
    }


    public void setObjectAt( long index, FREObject value )
    {
        _elements.set( (int) index, value );
    }
}
