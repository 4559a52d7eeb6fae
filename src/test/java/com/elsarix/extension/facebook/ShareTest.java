/*
 * Tests the Facebook share extension under AirHost. The share and game request dialogs are driven
 * with ActionScript objects. Each test reads the Intent the extension starts for result and checks
 * how properties map into its "content" Bundle: strings stay strings, URLs become Uri values,
 * arrays become string lists and AIR bitmaps become Android Bitmaps. Results are fed back with
 * giveResult(), which the gaming services tests share, and are expected as complete, cancel or
 * error status events.
 */
package com.elsarix.extension.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.adobe.fre.FREBitmapData;
import com.elsarix.extension.AirHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareTest extends AirHost
{

    @Before
    public void loadShare() throws Exception
    {
        load( "com.elsarix.extension.facebook.share.ShareExtension" );
    }


    @Test
    public void isSupportedVersionImplementation() throws Exception
    {
        assertIsSupportedVersionImplementation( "1.0" );
    }


    @Test
    public void shareDialogCanShowTheFourContentTypesOnly() throws Exception
    {
        // Each of the four types should report true. The type name is the assertion message, so a
        // failure names the type.
        for (String type : new String[] { "link_content", "photo_content", "video_content", "media_content" })
        {
            assertTrue( type, call( "shareDialog_canShow", str( type ) ).getAsBool() );
        }
        // Any other content type, such as open graph, is expected to be refused.
        assertFalse( call( "shareDialog_canShow", str( "openGraph_content" ) ).getAsBool() );
    }


    @Test
    public void shareDialogShowsLinkContentAndDispatchesItsResults() throws Exception
    {
        // _contentType picks the content kind; the remaining properties are the link's fields.
        assertTrue( call( "shareDialog_show", obj( "_contentType", "link_content", "contentUrl", "https://elsarix.com",
                                                   "quote", "Play!", "shareHashTag", "#game", "peopleIds", array( "p1", "p2" ),
                                                   "ref", "home", "placeId", "place1" ) ).getAsBool() );
        ShadowActivity.IntentForResult started = shadowOf( activity ).getNextStartedActivityForResult();
        Bundle content = started.intent.getBundleExtra( "content" );
        // The URL string is expected as a parsed Uri, not as a String.
        assertEquals( Uri.parse( "https://elsarix.com" ), content.getParcelable( "contentUrl" ) );
        assertEquals( "Play!", content.getString( "quote" ) );
        // The shareHashTag property is expected under the key hashtag.
        assertEquals( "#game", content.getString( "hashtag" ) );
        assertEquals( Arrays.asList( "p1", "p2" ), content.getStringArrayList( "peopleIds" ) );
        assertEquals( "home", content.getString( "ref" ) );
        assertEquals( "place1", content.getString( "placeId" ) );

        // The post_id extra of an OK result is expected as postId in the complete event.
        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "post_id", "post42" ) );
        assertEquals( "post42", jsonEvent( "facebook_share_dialog_complete" ).getString( "postId" ) );
        giveResult( started.requestCode, Activity.RESULT_CANCELED, null );
        event( "facebook_share_dialog_cancel" );
        // An OK result carrying error_message is an error, with errorCode -1 and the message
        // copied.
        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "error_message", "no network" ) );
        JSONObject error = jsonEvent( "facebook_share_dialog_error" );
        assertEquals( -1, error.getInt( "errorCode" ) );
        assertEquals( "no network", error.getString( "errorMessage" ) );
    }


    @Test
    public void shareDialogShowsPhotoVideoAndMediaContent() throws Exception
    {
        // A 3 by 2 AIR bitmap; only its width is checked after conversion.
        FREBitmapData bitmap = FREBitmapData.newBitmapData( 3, 2, false, 0xff0000 );
        assertTrue( call( "shareDialog_show", obj( "_contentType", "photo_content", "imageUrls", array( "/sdcard/a.png", "https://elsarix.com/b.png" ),
                                                   "bitmaps", array( bitmap ) ) ).getAsBool() );
        List<Bundle> photos = startedContent().getParcelableArrayList( "photos" );
        // A path without a scheme is expected with the file scheme added, while a full URL is kept
        // as given.
        assertEquals( Uri.parse( "file:///sdcard/a.png" ), photos.get( 0 ).getParcelable( "imageUrl" ) );
        assertEquals( Uri.parse( "https://elsarix.com/b.png" ), photos.get( 1 ).getParcelable( "imageUrl" ) );
        // Bitmaps follow the image URLs in the photos list, so with two URLs the bitmap sits at
        // index 2. A width of 3 shows the size survived the conversion.
        assertEquals( 3, ((Bitmap) photos.get( 2 ).getParcelable( "bitmap" )).getWidth() );

        assertTrue( call( "shareDialog_show", obj( "_contentType", "video_content", "videoUrl", "/sdcard/v.mp4" ) ).getAsBool() );
        // A local video path should likewise gain the file scheme, and is stored as localUrl
        // inside the video Bundle.
        assertEquals( Uri.parse( "file:///sdcard/v.mp4" ), startedContent().getBundle( "video" ).getParcelable( "localUrl" ) );

        assertTrue( call( "shareDialog_show", obj( "_contentType", "media_content", "imageUrls", array( "/sdcard/a.png" ),
                                                   "bitmaps", array( bitmap ), "videoUrls", array( "/sdcard/v.mp4" ) ) ).getAsBool() );
        // Media items are expected in the order image URLs, bitmaps, video URLs, which gives
        // indexes 0, 1 and 2 here.
        ArrayList<Bundle> media = startedContent().getParcelableArrayList( "media" );
        assertEquals( Uri.parse( "file:///sdcard/a.png" ), media.get( 0 ).getParcelable( "imageUrl" ) );
        assertTrue( media.get( 1 ).getParcelable( "bitmap" ) instanceof Bitmap );
        assertEquals( Uri.parse( "file:///sdcard/v.mp4" ), media.get( 2 ).getParcelable( "localUrl" ) );

        // An unsupported type returns false, and no activity is started.
        assertFalse( call( "shareDialog_show", obj( "_contentType", "openGraph_content" ) ).getAsBool() );
        // Null only because each earlier startedContent() call took its intent from the queue; a
        // leftover intent would make this fail.
        assertNull( shadowOf( activity ).getNextStartedActivityForResult() );
    }


    @Test
    public void gameRequestDialogShowsTheRequestAndDispatchesItsResults() throws Exception
    {
        assertTrue( call( "gameRequestDialog_canShow" ).getAsBool() );
        // The game request object has no _contentType; title, message and recipients are passed by
        // name.
        assertTrue( call( "gameRequestDialog_show", obj( "title", "Help", "message", "Send a life", "recipients", array( "u1", "u2" ) ) ).getAsBool() );
        ShadowActivity.IntentForResult started = shadowOf( activity ).getNextStartedActivityForResult();
        Bundle content = started.intent.getBundleExtra( "content" );
        assertEquals( "Help", content.getString( "title" ) );
        assertEquals( "Send a life", content.getString( "message" ) );
        assertEquals( Arrays.asList( "u1", "u2" ), content.getStringArrayList( "recipients" ) );

        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "request_id", "r7" )
                .putStringArrayListExtra( "recipients", new ArrayList<String>( Arrays.asList( "u1", "u2" ) ) ) );
        JSONObject complete = jsonEvent( "facebook_gamerequest_dialog_complete" );
        // Here the request id is expected as id, whereas the gaming services dialog uses
        // requestId.
        assertEquals( "r7", complete.getString( "id" ) );
        assertEquals( "[\"u1\",\"u2\"]", complete.getJSONArray( "recipients" ).toString() );
        giveResult( started.requestCode, Activity.RESULT_CANCELED, null );
        event( "facebook_gamerequest_dialog_cancel" );
        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "error_message", "blocked" ) );
        assertEquals( "blocked", jsonEvent( "facebook_gamerequest_dialog_error" ).getString( "errorMessage" ) );
    }


    /**
     * Takes the next started intent for result, removing it from Robolectric's queue, and returns
     * its content Bundle. Throws a NullPointerException when nothing was started.
     */
    private Bundle startedContent()
    {
        return shadowOf( activity ).getNextStartedActivityForResult().intent.getBundleExtra( "content" );
    }


    static void giveResult( int requestCode, int resultCode, Intent data )
    {
        // Results go through AIR's activity wrapper rather than the Activity, so the extension
        // receives them as AIR passes them on. The method is package-private so GamingServicesTest
        // can import it.
        com.adobe.air.AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityResult( requestCode, resultCode, data );
    }

}
