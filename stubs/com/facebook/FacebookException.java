// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook;

public class FacebookException extends RuntimeException
{
    public FacebookException( String message )
    {
        super( message );
    }
}
