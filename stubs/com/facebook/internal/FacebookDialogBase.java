// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
// A dialog: show starts the Facebook app's activity for a result, with the content in the intent;
// the result comes back through the CallbackManager under the dialog's request code.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public abstract class FacebookDialogBase<RESULT>
{
    public static final String EXTRA_CONTENT       = "content";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    private final Activity _activity;
    private final String   _action;
    private final int      _requestCode;


    protected FacebookDialogBase( Activity activity, String action, int requestCode )
    {
        _activity = activity;
        _action = action;
        _requestCode = requestCode;
    }


    public void registerCallback( CallbackManager callbackManager, final FacebookCallback<RESULT> callback )
    {
        callbackManager.registerCallback( _requestCode, new CallbackManager.Callback()
        {
            @Override
            public void onActivityResult( int resultCode, Intent data )
            {
                Bundle extras = (data == null || data.getExtras() == null) ? new Bundle() : data.getExtras();
                if (resultCode != Activity.RESULT_OK)
                {
                    callback.onCancel();
                }
                else if (extras.containsKey( EXTRA_ERROR_MESSAGE ))
                {
                    callback.onError( new FacebookException( extras.getString( EXTRA_ERROR_MESSAGE ) ) );
                }
                else
                {
                    callback.onSuccess( createResult( extras ) );
                }
            }
        } );
    }


    protected void showContent( Bundle content )
    {
        _activity.startActivityForResult( new Intent( _action ).putExtra( EXTRA_CONTENT, content ), _requestCode );
    }


    protected abstract RESULT createResult( Bundle extras );
}
