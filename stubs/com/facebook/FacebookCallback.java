// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook;

public interface FacebookCallback<RESULT>
{
    void onSuccess( RESULT result );

    void onCancel();

    void onError( FacebookException error );
}
