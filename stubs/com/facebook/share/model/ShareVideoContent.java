// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent<ShareVideoContent, ShareVideoContent.Builder>
{
    private ShareVideoContent( Builder builder )
    {
        super( builder );
    }


    public static final class Builder extends ShareContent.Builder<ShareVideoContent, Builder>
    {
        public Builder setVideo( ShareVideo video )
        {
            // Null throws here, unlike the SDK.
            bundle.putBundle( "video", video.bundle );
            return this;
        }


        @Override
        public ShareVideoContent build()
        {
            return new ShareVideoContent( this );
        }
    }
}
