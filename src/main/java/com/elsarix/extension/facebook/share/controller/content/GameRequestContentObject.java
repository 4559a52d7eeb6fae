/*
 * Holds game request fields as public mutable values and converts them into a Facebook
 * GameRequestContent through its builder.
 */
package com.elsarix.extension.facebook.share.controller.content;

import com.facebook.share.model.GameRequestContent;

import java.util.List;

public class GameRequestContentObject
{


    public List<String> recipients   = null;
    public String message			 = null;
    public String title 			 = null;


    public GameRequestContentObject( )
    {

    }


    public GameRequestContent toContent()
    {
        GameRequestContent.Builder builder = new GameRequestContent.Builder();

        // Null and empty values are skipped, leaving the builder's default; for example, a title
        // of "" sets no title.
        if (title != null && title.length() > 0)
        {
            builder.setTitle( title );
        }

        if (message != null && message.length() > 0)
        {
            builder.setMessage( message );
        }

        // An empty recipient list is handled the same as null.
        if (recipients != null && recipients.size() > 0)
        {
            builder.setRecipients( recipients );
        }

        return builder.build();
    }

}
