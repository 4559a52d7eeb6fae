// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

public final class SharePhotoContent extends ShareContent<SharePhotoContent, SharePhotoContent.Builder>
{
    private SharePhotoContent( Builder builder )
    {
        super( builder );
    }


    public static final class Builder extends ShareContent.Builder<SharePhotoContent, Builder>
    {
        public Builder addPhoto( SharePhoto photo )
        {
            add( "photos", photo.bundle );
            return this;
        }


        @Override
        public SharePhotoContent build()
        {
            return new SharePhotoContent( this );
        }
    }
}
