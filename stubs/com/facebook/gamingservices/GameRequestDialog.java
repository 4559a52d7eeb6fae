// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
// The Gaming Services game request dialog works as the Share SDK's one, and answers canShow for content too.
package com.facebook.gamingservices;

import android.app.Activity;

import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog extends com.facebook.share.widget.GameRequestDialog
{
    public GameRequestDialog( Activity activity )
    {
        super( activity );
    }


    public boolean canShow( GameRequestContent content )
    {
        // Always true, unlike the SDK's check.
        return true;
    }
}
