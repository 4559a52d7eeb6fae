// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog extends FacebookDialogBase<Sharer.Result>
{
    public static final String ACTION       = "com.facebook.platform.SHARE";
    public static final int    REQUEST_CODE = 64207;


    public ShareDialog( Activity activity )
    {
        super( activity, ACTION, REQUEST_CODE );
    }


    /**
     * Always true in this stub; the Facebook SDK checks whether that content can be shown.
     */
    public static boolean canShow( Class<? extends ShareContent> contentType )
    {
        return true;
    }


    public void show( ShareContent<?, ?> content )
    {
        showContent( content.toBundle() );
    }


    @Override
    protected Sharer.Result createResult( Bundle extras )
    {
        return new Sharer.Result( extras.getString( "post_id" ) );
    }
}
