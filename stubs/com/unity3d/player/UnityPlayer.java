// Stand-in for Unity's engine (com.unity3d.player), which no registry serves: see README.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer
{
    /**
     * Set by the host: the Activity that runs the game.
     */
    public static Activity currentActivity;

    /**
     * Host side: each message { gameObject, method, message } in the order it was sent.
     */
    public static final List<String[]> sentMessages = Collections.synchronizedList( new ArrayList<String[]>() );


    public static void UnitySendMessage( String gameObject, String method, String message )
    {
        System.out.println( "[unity] " + gameObject + "." + method + " " + message );
        sentMessages.add( new String[] { gameObject, method, message } );
    }
}
