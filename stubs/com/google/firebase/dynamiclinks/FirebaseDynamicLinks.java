// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves: see README.
// Resolves long links, and the short links that this run made, into PendingDynamicLinkData.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks
{
    private static FirebaseDynamicLinks _instance;

    private final Map<Uri, Uri> _longLinks = new HashMap<Uri, Uri>();


    public static synchronized FirebaseDynamicLinks getInstance()
    {
        if (_instance == null)
        {
            _instance = new FirebaseDynamicLinks();
        }
        return _instance;
    }


    public DynamicLink.Builder createDynamicLink()
    {
        return new DynamicLink.Builder();
    }


    public Task<PendingDynamicLinkData> getDynamicLink( Intent intent )
    {
        return getDynamicLink( intent == null ? null : intent.getData() );
    }


    public synchronized Task<PendingDynamicLinkData> getDynamicLink( Uri link )
    {
        // Short links resolve only if shorten made them in this process; Firebase resolves any
        // short link through its server.
        Uri longLink = _longLinks.containsKey( link ) ? _longLinks.get( link ) : link;
        boolean isDynamicLink = longLink != null && longLink.isHierarchical() && longLink.getQueryParameter( "link" ) != null;

        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<PendingDynamicLinkData>();
        source.setResult( isDynamicLink ? new PendingDynamicLinkData( longLink, System.currentTimeMillis() ) : null );
        return source.getTask();
    }


    synchronized ShortDynamicLink shorten( String domainUriPrefix, Uri longLink )
    {
        // The suffix comes from the long link's hash, not from Firebase's server.
        String path = Integer.toString( longLink.toString().hashCode() & 0x7fffffff, 36 );
        Uri shortLink = Uri.parse( domainUriPrefix ).buildUpon().appendPath( path ).build();
        _longLinks.put( shortLink, longLink );
        return new ShortDynamicLink( shortLink, shortLink.buildUpon().appendQueryParameter( "d", "1" ).build() );
    }
}
