// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
// Each model keeps what its builder was given in a Bundle, which the dialog puts in its intent.
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareContent<P extends ShareContent<P, E>, E extends ShareContent.Builder<P, E>>
{
    private final Bundle _bundle;


    protected ShareContent( Builder<P, E> builder )
    {
        _bundle = new Bundle( builder.bundle );
    }


    public Bundle toBundle()
    {
        return new Bundle( _bundle );
    }


    public abstract static class Builder<P extends ShareContent<P, E>, E extends Builder<P, E>>
    {
        protected final Bundle bundle = new Bundle();


        public E setContentUrl( Uri contentUrl )
        {
            bundle.putParcelable( "contentUrl", contentUrl );
            return self();
        }


        public E setRef( String ref )
        {
            bundle.putString( "ref", ref );
            return self();
        }


        public E setPlaceId( String placeId )
        {
            bundle.putString( "placeId", placeId );
            return self();
        }


        public E setShareHashtag( ShareHashtag shareHashtag )
        {
            // A null hashtag throws NullPointerException in this stub, unlike the SDK, which keeps
            // null.
            bundle.putString( "hashtag", shareHashtag.hashtag );
            return self();
        }


        public E setPeopleIds( List<String> peopleIds )
        {
            // A null list throws NullPointerException here too; the SDK keeps null.
            bundle.putStringArrayList( "peopleIds", new ArrayList<String>( peopleIds ) );
            return self();
        }


        protected void add( String key, Bundle item )
        {
            ArrayList<Bundle> items = bundle.getParcelableArrayList( key );
            if (items == null)
            {
                items = new ArrayList<Bundle>();
                bundle.putParcelableArrayList( key, items );
            }
            items.add( item );
        }


        @SuppressWarnings("unchecked")
        protected E self()
        {
            return (E) this;
        }


        public abstract P build();
    }
}
