// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class SharePhoto
{
    final Bundle bundle;


    private SharePhoto( Bundle bundle )
    {
        this.bundle = bundle;
    }


    public static final class Builder
    {
        private final Bundle _bundle = new Bundle();


        public Builder setImageUrl( Uri imageUrl )
        {
            _bundle.putParcelable( "imageUrl", imageUrl );
            return this;
        }


        public Builder setBitmap( Bitmap bitmap )
        {
            _bundle.putParcelable( "bitmap", bitmap );
            return this;
        }


        public Builder setCaption( String caption )
        {
            _bundle.putString( "caption", caption );
            return this;
        }


        public Builder setUserGenerated( boolean userGenerated )
        {
            _bundle.putBoolean( "userGenerated", userGenerated );
            return this;
        }


        public SharePhoto build()
        {
            return new SharePhoto( new Bundle( _bundle ) );
        }
    }
}
