// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which no registry serves: see README.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public final class ShortDynamicLink
{
    private final Uri _shortLink;
    private final Uri _previewLink;


    ShortDynamicLink( Uri shortLink, Uri previewLink )
    {
        _shortLink = shortLink;
        _previewLink = previewLink;
    }


    public Uri getShortLink()
    {
        return _shortLink;
    }


    public Uri getPreviewLink()
    {
        return _previewLink;
    }
}
