/*
 * Collects photo settings in public fields and builds a Facebook SharePhoto from them; the
 * conversion never reads name.
 */
package com.elsarix.extension.facebook.share.controller.content;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;

public class SharePhotoContentObject
{


    public String name          = null;
    public Bitmap image         = null;
    public String caption       = null;
    public boolean userGenerated= false;
    public String url           = null;



    public SharePhotoContentObject( )
    {

    }


    public SharePhoto toSharePhoto()
    {
        SharePhoto.Builder builder = new SharePhoto.Builder();

        if (image != null)
        {
            builder.setBitmap( image );
        }

        // Unlike caption, url is only checked for null, so an empty string is still parsed and
        // set.
        if (url != null )
        {
            builder.setImageUrl( Uri.parse( url ) );
        }

        if (caption != null && caption.length() > 0)
        {
            builder.setCaption( caption );
        }

        // Always applied, so the photo is marked not user-generated unless the caller sets this to
        // true.
        builder.setUserGenerated( userGenerated );

        return builder.build();
    }



}
