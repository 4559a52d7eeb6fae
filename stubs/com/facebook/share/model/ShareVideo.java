// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

public final class ShareVideo
{
    final Bundle bundle;


    private ShareVideo( Bundle bundle )
    {
        this.bundle = bundle;
    }


    public static final class Builder
    {
        private final Bundle _bundle = new Bundle();


        public Builder setLocalUrl( Uri localUrl )
        {
            _bundle.putParcelable( "localUrl", localUrl );
            return this;
        }


        public ShareVideo build()
        {
            return new ShareVideo( new Bundle( _bundle ) );
        }
    }
}
