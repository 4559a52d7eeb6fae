// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.gamingservices;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;

public class FriendFinderDialog extends FacebookDialogBase<FriendFinderDialog.Result>
{
    public static final String ACTION       = "com.facebook.platform.FRIEND_FINDER";
    public static final int    REQUEST_CODE = 64215;


    public static class Result
    {
    }


    public FriendFinderDialog( Activity activity )
    {
        super( activity, ACTION, REQUEST_CODE );
    }


    public void show()
    {
        showContent( new Bundle() );
    }


    @Override
    protected Result createResult( Bundle extras )
    {
        return new Result();
    }
}
