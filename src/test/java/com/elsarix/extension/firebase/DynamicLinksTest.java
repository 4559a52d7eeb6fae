/*
 * Tests the Firebase Dynamic Links extension through AirHost. Link parameters are built as nested
 * Java maps and passed through wrapped(). Long links come back synchronously, while short links,
 * received links and lookups arrive as status events only after idle() runs the main looper. The
 * long link constant and the short link built in one test carry the same target, minimum version
 * and utm_source, so assertPendingLink() checks both.
 */
package com.elsarix.extension.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.adobe.air.AndroidActivityWrapper;
import com.elsarix.extension.AirHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class DynamicLinksTest extends AirHost
{
    /**
     * Carries an encoded target link, a minimum version of 12 and a utm_source of mail, the values
     * assertPendingLink() expects.
     */
    private static final String LONG_LINK = "https://elsarix.page.link?link=https%3A%2F%2Felsarix.com%2Flevel%2F3&amv=12&utm_source=mail";


    @Before
    public void loadDynamicLinks() throws Exception
    {
        load( "com.elsarix.extension.firebase.dynamiclinks.DynamicLinksExtension" );
    }


    @Test
    public void isSupportedVersionImplementation() throws Exception
    {
        assertIsSupportedVersionImplementation( "21.0.0" );
    }


    @Test
    public void createDynamicLinkMakesTheLongLinkWithEachParameter() throws Exception
    {
        Map<String, Object> parameters = link( "https://elsarix.com/level/3" );
        // minimumVersion 12 travels as the double 12.0 through wrapped() and is expected back as
        // amv=12.
        parameters.put( "androidParameters", map( "packageName", "com.elsarix.game", "fallbackUrl", "https://elsarix.com/android", "minimumVersion", 12 ) );
        parameters.put( "iosParameters", map( "bundleId", "com.elsarix.ios", "appStoreId", "123", "customScheme", "elsarix",
                                              "fallbackUrl", "https://elsarix.com/ios", "ipadBundleId", "com.elsarix.ipad",
                                              "ipadFallbackUrl", "https://elsarix.com/ipad", "minimumVersion", "1.2" ) );
        parameters.put( "googleAnalyticsParameters", map( "campaign", "winter", "content", "banner", "medium", "mail", "source", "news", "term", "game" ) );
        parameters.put( "itunesConnectAnalyticsParameters", map( "affiliateToken", "at1", "campaignToken", "ct1", "providerToken", "pt1" ) );
        parameters.put( "socialMetaTagParameters", map( "description", "Play now", "imageUrl", "https://elsarix.com/i.png", "title", "Level 3" ) );

        // The result is an ActionScript object whose url property holds the long link.
        Uri url = Uri.parse( call( "createDynamicLink", wrapped( parameters ) ).getProperty( "url" ).getAsString() );

        assertEquals( "elsarix.page.link", url.getHost() );
        // Pairs of query key and expected value. Each parameter group maps onto short keys; for
        // example, packageName becomes apn, and fallbackUrl becomes afl for Android and ifl for
        // iOS.
        String[] expected = { "link", "https://elsarix.com/level/3", "apn", "com.elsarix.game", "afl", "https://elsarix.com/android", "amv", "12",
                              "ibi", "com.elsarix.ios", "ifl", "https://elsarix.com/ios", "ius", "elsarix", "ipfl", "https://elsarix.com/ipad",
                              "ipbi", "com.elsarix.ipad", "isi", "123", "imv", "1.2", "utm_source", "news", "utm_medium", "mail",
                              "utm_campaign", "winter", "utm_term", "game", "utm_content", "banner", "at", "at1", "ct", "ct1", "pt", "pt1",
                              "st", "Level 3", "sd", "Play now", "si", "https://elsarix.com/i.png" };
        // The count must equal the number of pairs, so no extra query parameter may appear.
        assertEquals( expected.length / 2, url.getQueryParameterNames().size() );
        for (int i = 0; i < expected.length; i += 2)
        {
            // The key is the assertion message, so a wrong value names its key.
            assertEquals( expected[i], expected[i + 1], url.getQueryParameter( expected[i] ) );
        }
    }


    @Test
    public void createDynamicLinkWithoutDomainGivesNullAndAnError() throws Exception
    {
        Map<String, Object> parameters = link( "https://elsarix.com" );
        parameters.remove( "domainUriPrefix" );
        // Without domainUriPrefix, the call returns null and dispatches one extension:error.
        assertNull( call( "createDynamicLink", wrapped( parameters ) ) );
        event( "extension:error" );
    }


    @Test
    public void createShortDynamicLinkDispatchesTheLinksOrAnError() throws Exception
    {
        // Returns true at once; the created event comes only after idle().
        assertTrue( call( "createShortDynamicLink", wrapped( link( "https://elsarix.com/level/3" ) ) ).getAsBool() );
        idle();
        JSONObject links = jsonEvent( "shortdynamiclink:created" ).getJSONObject( "link" );
        String shortLink = links.getString( "shortLink" );
        assertTrue( shortLink, shortLink.matches( "https://elsarix\\.page\\.link/\\w+" ) );
        // The preview link is expected to be the short link with "?d=1" appended.
        assertEquals( shortLink + "?d=1", links.getString( "previewLink" ) );

        Map<String, Object> noUrl = link( "" );
        // A map with only the domain still returns true; the failure arrives later as
        // shortdynamiclink:error.
        noUrl.remove( "url" );
        assertTrue( call( "createShortDynamicLink", wrapped( noUrl ) ).getAsBool() );
        idle();
        event( "shortdynamiclink:error" );
    }


    @Test
    public void checkForDynamicLinksAndTheStartedAndResumedStatesDispatchTheReceivedLinkOfANewIntentOnce() throws Exception
    {
        // With no link in the Activity's intent, there is nothing to report.
        call( "checkForDynamicLinks" );
        idle();
        assertTrue( codes(), context.statusEvents.isEmpty() );

        // A VIEW intent carrying the long link, as opening a link would deliver it.
        activity.setIntent( new Intent( Intent.ACTION_VIEW, Uri.parse( LONG_LINK ) ) );
        AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityState( AndroidActivityWrapper.ActivityState.STARTED );
        // Both STARTED and RESUMED follow the new intent, yet event() allows only one received
        // event, so the link must be reported once.
        AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityState( AndroidActivityWrapper.ActivityState.RESUMED );
        idle();
        assertPendingLink( jsonEvent( "dynamiclink:received" ) );

        // Resuming again with the same intent must report nothing more.
        AndroidActivityWrapper.GetAndroidActivityWrapper().dispatchActivityState( AndroidActivityWrapper.ActivityState.RESUMED );
        idle();
        assertTrue( codes(), context.statusEvents.isEmpty() );

        // An explicit check reports the same intent's link again.
        call( "checkForDynamicLinks" );
        idle();
        assertPendingLink( jsonEvent( "dynamiclink:received" ) );
    }


    @Test
    public void getDynamicLinkDispatchesThePendingLinkOfALongAndOfAShortLink() throws Exception
    {
        // The task id comes back synchronously, and the later dynamiclink:get event carries the
        // same id.
        String taskId = call( "getDynamicLink", str( LONG_LINK ) ).getAsString();
        idle();
        JSONObject got = jsonEvent( "dynamiclink:get" );
        assertEquals( taskId, got.getString( "taskId" ) );
        assertPendingLink( got.getJSONObject( "pendingLink" ) );

        Map<String, Object> parameters = link( "https://elsarix.com/level/3" );
        // Only the parameters assertPendingLink() checks are set, so the short link resolves to
        // the same pending link as the long one.
        parameters.put( "androidParameters", map( "minimumVersion", 12 ) );
        parameters.put( "googleAnalyticsParameters", map( "source", "mail" ) );
        call( "createShortDynamicLink", wrapped( parameters ) );
        idle();
        String shortLink = jsonEvent( "shortdynamiclink:created" ).getJSONObject( "link" ).getString( "shortLink" );

        taskId = call( "getDynamicLink", str( shortLink ) ).getAsString();
        idle();
        got = jsonEvent( "dynamiclink:get" );
        assertEquals( taskId, got.getString( "taskId" ) );
        assertPendingLink( got.getJSONObject( "pendingLink" ) );
    }


    private static void assertPendingLink( JSONObject pendingLink ) throws Exception
    {
        assertEquals( "https://elsarix.com/level/3", pendingLink.getString( "link" ) );
        // matchType is expected to be empty and clickTimestamp positive. minimumAppVersion comes
        // from amv=12, and utmParameters holds only utm_source.
        assertEquals( "", pendingLink.getString( "matchType" ) );
        assertEquals( "12", pendingLink.getString( "minimumAppVersion" ) );
        assertTrue( pendingLink.getLong( "clickTimestamp" ) > 0 );
        assertEquals( "{\"utm_source\":\"mail\"}", pendingLink.getJSONObject( "utmParameters" ).toString() );
    }


    private static Map<String, Object> link( String url )
    {
        // The base that every test changes: the target url plus the domain prefix that sets the
        // link's host.
        return map( "url", url, "domainUriPrefix", "https://elsarix.page.link" );
    }


    private static Map<String, Object> map( Object... keysAndValues )
    {
        // Keys and values alternate; values stay as given, so wrapped() decides their ActionScript
        // type.
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            map.put( (String) keysAndValues[i], keysAndValues[i + 1] );
        }
        return map;
    }

}
