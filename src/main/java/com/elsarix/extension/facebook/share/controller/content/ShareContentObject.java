package com.elsarix.extension.facebook.share.controller.content;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elsarix.extension.facebook.share.utils.Errors;
import com.elsarix.extension.facebook.share.utils.Logger;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

public class ShareContentObject
{

    public static final String TAG = "ShareContentObject";


    /**
     * These values are matched against contentType by toShareContent and
     * ShareDialogController.canShow; TYPE_OPENGRAPH_CONTENT is matched by neither.
     */
    public static final String TYPE_LINK_CONTENT        = "link_content";
    public static final String TYPE_PHOTO_CONTENT       = "photo_content";
    public static final String TYPE_VIDEO_CONTENT       = "video_content";
    public static final String TYPE_MEDIA_CONTENT       = "media_content";
    public static final String TYPE_OPENGRAPH_CONTENT   = "openGraph_content";


    //
    // Common
    public String contentType           = "";
    public String contentDescription    = null;
    public String contentTitle          = null;
    public String imageUrl              = null;
    public String quote                 = null;
    /**
     * Read by the photo and media builders; an empty or null entry throws when its first character
     * is read, and that whole conversion then returns null.
     */
    public List<String> imageUrls       = null;



    // ShareMedia
    public List<Bitmap> bitmaps     = null;

    //VideoShare
    public String videoUrl          = null;
    public Bitmap previewPhoto      = null;

    //MediaShare
    public List<String> videoUrls = null;

    //ShareLinkContent relevant for all
    public String contentUrl        = null;

    // Common Share Properties
    public List<String> peopleIds   = null;
    /**
     * ref and placeId, like contentUrl, the hashtag and peopleIds, are applied to every content
     * type by setCommonBuilderContent when non-null.
     */
    public String ref               = null;
    public String placeId           = null;

    // Share hashtag
    public String shareHashTag      = null;



    /**
     * Fields are assigned directly by the caller before toShareContent is used.
     */
    public ShareContentObject( )
    {

    }


    /**
     * Example: contentType "video_content" goes to toShareVideoContent; the default "" or
     * "openGraph_content" leaves content null.
     */
    public ShareContent toShareContent()
    {
        ShareContent content = null;

        if (TYPE_LINK_CONTENT.equals( contentType ))
        {
            content = toShareLinkContent();
        }
        else if (TYPE_PHOTO_CONTENT.equals( contentType ))
        {
            content = toSharePhotoContent();
        }
        else if (TYPE_VIDEO_CONTENT.equals( contentType ))
        {
            content = toShareVideoContent();
        }
        else if (TYPE_MEDIA_CONTENT.equals( contentType ))
        {
            content = toShareMediaContent();
        }

        return content;
    }




    /**
     * Returns null when ShareDialog reports links unsupported; unlike the other builders it has no
     * try/catch of its own.
     */
    private ShareContent< ShareLinkContent, ShareLinkContent.Builder> toShareLinkContent()
    {

        if (ShareDialog.canShow(ShareLinkContent.class))
        {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

            if (quote != null) // Quote is optional
            {
                builder.setQuote( quote );
            }

            setCommonBuilderContent( builder );

            return builder.build();
        }

        return null;
    }







    /**
     * URL photos are added before bitmap photos, so the content keeps that order. Any exception in
     * building is caught, printed, and null is returned.
     */
    private ShareContent< SharePhotoContent, SharePhotoContent.Builder > toSharePhotoContent()
    {
        try
        {
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();

            if (imageUrls != null)
            {
                for (String imgurl : imageUrls)
                {
                    if (imgurl.charAt(0) == '/')
                    {
                        imgurl = "file://" + imgurl;
                    }

                    SharePhoto p = new SharePhoto.Builder()
                    .setImageUrl( Uri.parse( imgurl ) )
                    .build();
                    builder.addPhoto( p );
                }
            }

            if (bitmaps != null)
            {
                for (Bitmap b : bitmaps)
                {
                    SharePhoto p = new SharePhoto.Builder()
                    .setBitmap( b )
                    .build();
                    builder.addPhoto( p );
                }
            }


            setCommonBuilderContent( builder );

            return builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return null;
    }










    /**
     * With videoUrl null the content is built with no video, carrying only the common properties.
     */
    private ShareContent< ShareVideoContent, ShareVideoContent.Builder > toShareVideoContent()
    {
        try
        {
            ShareVideoContent.Builder builder = new ShareVideoContent.Builder();

            if (videoUrl != null)
            {
                // This rewrites the field itself, so a second call sees a value starting with 'f'
                // and does not add the prefix again.
                if (videoUrl.charAt(0) == '/')
                {
                    videoUrl = "file://" + videoUrl;
                }

                ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl( Uri.parse( videoUrl ) )
                .build();
                builder.setVideo( video );
            }


            setCommonBuilderContent( builder );

            return builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return null;
    }




    /**
     * Media items are added in order: URL images, then bitmaps, then videos.
     */
    public ShareContent< ShareMediaContent, ShareMediaContent.Builder > toShareMediaContent()
    {
        try
        {
            ShareMediaContent.Builder builder = new ShareMediaContent.Builder();


            if (imageUrls != null)
            {
                for (String imgurl : imageUrls)
                {
                    if (imgurl.charAt(0) == '/')
                    {
                        imgurl = "file://" + imgurl;
                    }

                    SharePhoto p = new SharePhoto.Builder()
                    .setImageUrl( Uri.parse( imgurl ) )
                    .build();
                    builder.addMedium( p );
                }
            }


            if (bitmaps != null)
            {
                for (Bitmap b : bitmaps)
                {
                    SharePhoto p = new SharePhoto.Builder()
                    .setBitmap( b )
                    .build();
                    builder.addMedium( p );
                }
            }


            if (videoUrls != null)
            {
                for (String url : videoUrls)
                {
                    if (url.charAt(0) == '/')
                    {
                        url = "file://" + url;
                    }

                    ShareVideo video = new ShareVideo.Builder()
                    .setLocalUrl( Uri.parse( url ) )
                    .build();

                    builder.addMedium( video );
                }
            }


            // Common properties are applied last, after all media have been added.
            setCommonBuilderContent( builder );

            return builder.build();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return null;
    }





    /**
     * Common content between all the share dialog sharing options
     */
    private void setCommonBuilderContent( ShareContent.Builder builder )
    {
        // We need to handle all the exceptions within this method as this function can be called from
        // a number of different locations. We don't want to crash the ANE

        try
        {

            // Each property is set only when non-null. All setters share one try block, so an
            // exception from one skips the rest and goes to Errors.handleException instead of
            // propagating to the builder methods.
            if (this.contentUrl != null)
            {
                Logger.d( TAG, "setting %s=%s", "contentUrl", this.contentUrl );
                builder.setContentUrl( Uri.parse( this.contentUrl ) );
            }
            if (this.ref != null)
            {
                Logger.d( TAG, "setting %s=%s", "ref", this.ref );
                builder.setRef( this.ref );
            }
            if (this.placeId != null)
            {
                Logger.d( TAG, "setting %s=%s", "placeId", this.placeId );
                builder.setPlaceId( this.placeId );
            }
            // The hashtag string is wrapped into a ShareHashtag as given; no '#' is added here.
            if (this.shareHashTag != null)
            {
                ShareHashtag shareHashtag = new ShareHashtag.Builder()
                .setHashtag( this.shareHashTag )
                .build();
                builder.setShareHashtag( shareHashtag );
            }
            if (this.peopleIds != null)
            {
                // The list is passed to the builder as is.
                builder.setPeopleIds( this.peopleIds );
            }

        }
        catch ( Exception e )
        {
            Errors.handleException( e );
        }
    }

}
