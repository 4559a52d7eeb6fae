// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
    /**
     * Host side: each status event { code, level } in the order it was dispatched.
     */
    public final List<String[]> statusEvents = Collections.synchronizedList( new ArrayList<String[]>() );


    public abstract Map<String, FREFunction> getFunctions();


    public abstract void dispose();


    public Activity getActivity()
    {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }


    public void dispatchStatusEventAsync( String code, String level )
    {
        System.out.println( "[status] " + code + " " + level );
        statusEvents.add( new String[] { code, level } );
    }
}
