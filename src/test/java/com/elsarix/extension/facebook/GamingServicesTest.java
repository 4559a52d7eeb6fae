/*
 * Tests the gaming services dialogs. Each show call should start an activity for result, whose
 * "content" Bundle carries the ActionScript properties. The result, fed back through AIR's
 * activity wrapper, should become a complete, cancel or error status event with JSON data.
 */
package com.elsarix.extension.facebook;

import static com.elsarix.extension.facebook.ShareTest.giveResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elsarix.extension.AirHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class GamingServicesTest extends AirHost
{

    @Before
    public void loadGamingServices() throws Exception
    {
        // Runs after AirHost has set the Activity, because JUnit runs superclass @Before methods
        // first.
        load( "com.elsarix.extension.facebook.gamingservices.GamingServicesExtension" );
    }


    @Test
    public void isSupportedVersionImplementation() throws Exception
    {
        assertIsSupportedVersionImplementation( "1.0" );
    }


    @Test
    public void gameRequestDialogShowsTheContentAndDispatchesItsResults() throws Exception
    {
        // Name, value pairs for obj(). The same pairs serve both canShow and show.
        Object[] content = { "message", "Join me", "title", "Raid", "recipients", array( "u1" ), "data", "level=3",
                             "actionType", "ASKFOR", "objectId", "life" };
        assertTrue( call( "gamerequestdialog_canShow", obj( content ) ).getAsBool() );
        assertTrue( call( "gamerequestdialog_show", obj( content ) ).getAsBool() );
        // Taking the started intent removes it from the shadow's queue.
        ShadowActivity.IntentForResult started = shadowOf( activity ).getNextStartedActivityForResult();
        Bundle shown = started.intent.getBundleExtra( "content" );
        assertEquals( "Join me", shown.getString( "message" ) );
        assertEquals( "Raid", shown.getString( "title" ) );
        assertEquals( Arrays.asList( "u1" ), shown.getStringArrayList( "recipients" ) );
        assertEquals( "level=3", shown.getString( "data" ) );
        assertEquals( "ASKFOR", shown.getString( "actionType" ) );
        assertEquals( "life", shown.getString( "objectId" ) );

        // Reuses the request code the dialog was started with.
        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "request_id", "r1" )
                .putStringArrayListExtra( "recipients", new ArrayList<String>( Arrays.asList( "u1" ) ) ) );
        // The request_id and recipients extras of a successful result are expected back as
        // requestId and a JSON array.
        JSONObject complete = jsonEvent( "facebook_gamerequest_dialog_complete" );
        assertEquals( "r1", complete.getString( "requestId" ) );
        assertEquals( "[\"u1\"]", complete.getJSONArray( "recipients" ).toString() );
        // A cancelled result with no Intent should still dispatch the cancel event.
        giveResult( started.requestCode, Activity.RESULT_CANCELED, null );
        event( "facebook_gamerequest_dialog_cancel" );
        // An OK result that carries error_message counts as an error, not a completion.
        giveResult( started.requestCode, Activity.RESULT_OK, new Intent().putExtra( "error_message", "blocked" ) );
        assertEquals( "blocked", jsonEvent( "facebook_gamerequest_dialog_error" ).getString( "errorMessage" ) );
    }


    @Test
    public void friendFinderDialogDispatchesCompleteCancelAndError() throws Exception
    {
        assertTrue( call( "friendfinderdialog_show" ).getAsBool() );
        // Only the request code is needed, since this dialog takes no content.
        int requestCode = shadowOf( activity ).getNextStartedActivityForResult().requestCode;

        giveResult( requestCode, Activity.RESULT_OK, new Intent() );
        event( "facebook_friendfinder_dialog_complete" );
        giveResult( requestCode, Activity.RESULT_CANCELED, null );
        event( "facebook_friendfinder_dialog_cancel" );
        giveResult( requestCode, Activity.RESULT_OK, new Intent().putExtra( "error_message", "offline" ) );
        JSONObject error = jsonEvent( "facebook_friendfinder_dialog_error" );
        // The error code is expected to be -1 when the result gives only a message.
        assertEquals( -1, error.getInt( "errorCode" ) );
        assertEquals( "offline", error.getString( "errorMessage" ) );
    }

}
