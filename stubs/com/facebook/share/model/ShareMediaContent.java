// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

public final class ShareMediaContent extends ShareContent<ShareMediaContent, ShareMediaContent.Builder>
{
    private ShareMediaContent( Builder builder )
    {
        super( builder );
    }


    public static final class Builder extends ShareContent.Builder<ShareMediaContent, Builder>
    {
        public Builder addMedium( SharePhoto photo )
        {
            add( "media", photo.bundle );
            return this;
        }


        public Builder addMedium( ShareVideo video )
        {
            add( "media", video.bundle );
            return this;
        }


        @Override
        public ShareMediaContent build()
        {
            return new ShareMediaContent( this );
        }
    }
}
