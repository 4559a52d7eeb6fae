// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception
{
    public FRETypeMismatchException( String message )
    {
        super( message );
    }
}
