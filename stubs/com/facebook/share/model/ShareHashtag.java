// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

public final class ShareHashtag
{
    final String hashtag;


    private ShareHashtag( String hashtag )
    {
        this.hashtag = hashtag;
    }


    public static final class Builder
    {
        private String _hashtag;


        public Builder setHashtag( String hashtag )
        {
            _hashtag = hashtag;
            return this;
        }


        public ShareHashtag build()
        {
            return new ShareHashtag( _hashtag );
        }
    }
}
