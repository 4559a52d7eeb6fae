// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent<ShareLinkContent, ShareLinkContent.Builder>
{
    private ShareLinkContent( Builder builder )
    {
        super( builder );
    }


    public static final class Builder extends ShareContent.Builder<ShareLinkContent, Builder>
    {
        public Builder setQuote( String quote )
        {
            bundle.putString( "quote", quote );
            return this;
        }


        @Override
        public ShareLinkContent build()
        {
            return new ShareLinkContent( this );
        }
    }
}
