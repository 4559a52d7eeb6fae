// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves: see README.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public final class PendingDynamicLinkData
{
    private static final String[] UTM_KEYS = { "utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content" };

    private final Uri    _longLink;
    private final long   _clickTimestamp;


    PendingDynamicLinkData( Uri longLink, long clickTimestamp )
    {
        _longLink = longLink;
        _clickTimestamp = clickTimestamp;
    }


    public Uri getLink()
    {
        return Uri.parse( _longLink.getQueryParameter( "link" ) );
    }


    public int getMinimumAppVersion()
    {
        String amv = _longLink.getQueryParameter( "amv" );
        return amv == null ? 0 : Integer.parseInt( amv );
    }


    /**
     * Gives the time getDynamicLink resolved the link, where Firebase gives the time of the click.
     */
    public long getClickTimestamp()
    {
        return _clickTimestamp;
    }


    public Bundle getUtmParameters()
    {
        Bundle utm = new Bundle();
        for (String key : UTM_KEYS)
        {
            if (_longLink.getQueryParameter( key ) != null)
            {
                utm.putString( key, _longLink.getQueryParameter( key ) );
            }
        }
        return utm;
    }
}
