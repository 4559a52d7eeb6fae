// Stand-in for the Facebook SDK (com.facebook): its dialogs need the Facebook app and servers. See README.
package com.facebook.share.model;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class GameRequestContent
{
    public enum ActionType
    {
        SEND, ASKFOR, TURN
    }


    private final Bundle _bundle;


    private GameRequestContent( Bundle bundle )
    {
        _bundle = bundle;
    }


    public Bundle toBundle()
    {
        return new Bundle( _bundle );
    }


    public static final class Builder
    {
        private final Bundle _bundle = new Bundle();


        public Builder setMessage( String message )
        {
            _bundle.putString( "message", message );
            return this;
        }


        public Builder setTitle( String title )
        {
            _bundle.putString( "title", title );
            return this;
        }


        public Builder setRecipients( List<String> recipients )
        {
            // A null list throws NullPointerException in this stub, unlike the SDK, which keeps
            // null.
            _bundle.putStringArrayList( "recipients", new ArrayList<String>( recipients ) );
            return this;
        }


        public Builder setData( String data )
        {
            _bundle.putString( "data", data );
            return this;
        }


        public Builder setObjectId( String objectId )
        {
            _bundle.putString( "objectId", objectId );
            return this;
        }


        public Builder setActionType( ActionType actionType )
        {
            // Null throws NullPointerException here too; the SDK keeps null.
            _bundle.putString( "actionType", actionType.name() );
            return this;
        }


        public GameRequestContent build()
        {
            return new GameRequestContent( new Bundle( _bundle ) );
        }
    }
}
