// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog extends FacebookDialogBase<GameRequestDialog.Result>
{
    public static final String ACTION       = "com.facebook.platform.GAME_REQUEST";
    public static final int    REQUEST_CODE = 64210;


    public static class Result
    {
        private final String       _requestId;
        private final List<String> _recipients;


        public Result( String requestId, List<String> recipients )
        {
            _requestId = requestId;
            _recipients = recipients;
        }


        public String getRequestId()
        {
            return _requestId;
        }


        public List<String> getRequestRecipients()
        {
            return _recipients;
        }
    }


    public GameRequestDialog( Activity activity )
    {
        super( activity, ACTION, REQUEST_CODE );
    }


    public static boolean canShow()
    {
        return true;
    }


    public void show( GameRequestContent content )
    {
        showContent( content.toBundle() );
    }


    @Override
    protected Result createResult( Bundle extras )
    {
        ArrayList<String> recipients = extras.getStringArrayList( "recipients" );
        return new Result( extras.getString( "request_id" ), recipients == null ? new ArrayList<String>() : recipients );
    }
}
