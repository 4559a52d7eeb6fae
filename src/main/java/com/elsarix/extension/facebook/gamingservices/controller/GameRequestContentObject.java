/*
 * Holds a game request as plain public fields and turns it into the Facebook SDK's
 * GameRequestContent through its builder. Callers set the fields, then call toContent, which
 * copies each field that is non-null and non-empty onto the builder and leaves the rest unset.
 */
package com.elsarix.extension.facebook.gamingservices.controller;

import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestContentObject
{

    /**
     * Request title
     */
    public String title;

    /**
     * Request message
     */
    public String message;

    /**
     * Optional account IDs of users that should receive the request
     */
    public List<String> recipients = null;

    /**
     * Action type: SEND, TURN, ASKFOR
     */
    public String actionType = null;

    /**
     * Object ID
     */
    public String objectId = null;

    /**
     * Optional arbitrary data that the requesting application can set
     */
    public String data = null;


    public GameRequestContentObject()
    {
    }


    @Override
    public String toString()
    {
        // Shows only the message, so an unset message prints as "GameRequestContentObject[null]".
        return String.format( "GameRequestContentObject[%s]", message );
    }


    /**
     * Builds a new content object on each call and only reads the fields.
     */
    public GameRequestContent toContent()
    {
        GameRequestContent.Builder builder = new GameRequestContent.Builder();
        if (message != null && message.length() > 0)
        {
            builder.setMessage( message );
        }
        if (title != null && title.length() > 0)
        {
            builder.setTitle( title );
        }
        if (recipients != null && recipients.size() > 0)
        {
            builder.setRecipients( recipients );
        }
        if (data != null && data.length() > 0)
        {
            builder.setData( data );
        }
        if (actionType != null && actionType.length() > 0)
        {
            // Matching is case-sensitive: any other text, such as "send", leaves the action type
            // unset without an error.
            switch (actionType)
            {
                case "TURN":
                    builder.setActionType( GameRequestContent.ActionType.TURN );
                    break;
                case "SEND":
                    builder.setActionType( GameRequestContent.ActionType.SEND );
                    break;
                case "ASKFOR":
                    builder.setActionType( GameRequestContent.ActionType.ASKFOR );
                    break;
            }
        }
        if (objectId != null && objectId.length() > 0)
        {
            builder.setObjectId( objectId );
        }

        // The result reflects the fields as they are at this call.
        return builder.build();
    }

}
