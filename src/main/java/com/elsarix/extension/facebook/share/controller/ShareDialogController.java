/*
 * Shows the Facebook share dialog for link, photo, video or media content and reports the result
 * as extension events. canShow maps a content type string to the matching SDK content class and
 * asks ShareDialog whether it can show it; any other string, including the open graph type and
 * null, yields false. show builds the SDK content from the ShareContentObject, requires both
 * support and non-null content, then registers a callback on the shared CallbackManager before
 * showing. Success, cancel and error each dispatch one ShareDialogEvent, and dispose clears the
 * context and manager.
 */
package com.elsarix.extension.facebook.share.controller;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;
import com.elsarix.extension.facebook.share.events.ShareDialogEvent;
import com.elsarix.extension.facebook.share.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

public class ShareDialogController extends ActivityStateListener
{
    public static final String TAG = "ShareDialogController";


    /**
     * Keeps the extension context for the activity and event dispatch, and the callback manager
     * the dialog callbacks are registered with.
     */
    public ShareDialogController( IExtensionContext context, CallbackManager callbackManager )
    {
        _extContext = context;
        _callbackManager = callbackManager;
    }


    /**
     * After this, show fails on the null context once a dialog is about to open.
     */
    public void dispose()
    {
        _extContext = null;
        _callbackManager = null;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {

    }



    /**
     * Example: "photo_content" checks SharePhotoContent.class; "openGraph_content" matches no
     * branch and returns false.
     */
    public boolean canShow( String contentType )
    {
        if( ShareContentObject.TYPE_LINK_CONTENT.equals( contentType ) )
        {
            return ShareDialog.canShow( ShareLinkContent.class );
        }
        else if( ShareContentObject.TYPE_PHOTO_CONTENT.equals( contentType ) )
        {
            return ShareDialog.canShow( SharePhotoContent.class );
        }
        else if( ShareContentObject.TYPE_VIDEO_CONTENT.equals( contentType ) )
        {
            return ShareDialog.canShow( ShareVideoContent.class );
        }
        else if( ShareContentObject.TYPE_MEDIA_CONTENT.equals( contentType ) )
        {
            return ShareDialog.canShow( ShareMediaContent.class );
        }
        return false;
    }


    public boolean show( ShareContentObject contentObj )
    {
        // contentObj must be non-null, since its contentType is read before any check.
        Logger.d( TAG, "show( %s )", contentObj.contentType );

        // Conversion runs before the support check, so a failing photo, video or media conversion
        // prints its stack trace and yields null here, making show return false with no event.
        ShareContent content = contentObj.toShareContent();
        // When either condition fails, false is returned silently with no event.
        if( canShow( contentObj.contentType ) && content != null )
        {
            ShareDialog shareDialog = new ShareDialog( _extContext.getActivity() );
            shareDialog.registerCallback( _callbackManager, new FacebookCallback<Sharer.Result>()
            {
                @Override
                public void onSuccess( Sharer.Result result )
                {
                    Logger.d( TAG, "onSuccess( %s )", result.getPostId() );
                    // The success payload carries only the post id.
                    String data = ShareDialogEvent.formatForEvent( result.getPostId() );
                    _extContext.dispatchEvent( ShareDialogEvent.COMPLETE, data );
                }

                @Override
                public void onCancel()
                {
                    Logger.d( TAG, "onCancel()" );
                    // Cancel sends an empty string as payload, not a JSON object.
                    _extContext.dispatchEvent( ShareDialogEvent.CANCEL, "" );
                }

                @Override
                public void onError( FacebookException exception )
                {
                    Logger.d( TAG, "onError( %s )", exception.getMessage() );
                    exception.printStackTrace();
                    // -1 is passed as the code, with the exception's localized message.
                    String data = ShareDialogEvent.formatErrorForEvent( -1, exception.getLocalizedMessage() );
                    _extContext.dispatchEvent( ShareDialogEvent.ERROR, data );
                }
            } );

            // Returns true as soon as the dialog is shown; the result arrives later through the
            // callback.
            shareDialog.show( content );
            return true;

        }

        return false;
    }








    private IExtensionContext       _extContext;
    private CallbackManager         _callbackManager;
    private ShareDialog             _shareDialog;

}
