/*
 * Tests the Pangle extension from both hosts. Through AIR it runs the usual three queries. Through
 * the Unity plugin, its events and errors are expected as messages recorded in
 * UnityPlayer.sentMessages.
 */
package com.elsarix.extension.admob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elsarix.extension.AirHost;
import com.elsarix.extension.admob.pangle.PangleUnityPlugin;
import com.elsarix.extension.admob.pangle.utils.Errors;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class PangleTest extends AirHost
{

    @Test
    public void airCallsIsSupportedVersionImplementation() throws Exception
    {
        load( "com.elsarix.extension.admob.pangle.PangleExtension" );
        assertIsSupportedVersionImplementation( "1.0" );
    }


    @Test
    public void unityCallsThePluginAndReceivesEventsAndErrors()
    {
        UnityPlayer.currentActivity = activity;
        // The recorded list is static, so messages from earlier tests are dropped before the
        // checks count from index 0.
        UnityPlayer.sentMessages.clear();

        assertTrue( PangleUnityPlugin.isSupported() );
        assertEquals( "1.0", PangleUnityPlugin.instance().version() );
        assertEquals( "Android", PangleUnityPlugin.instance().implementation() );
        assertSame( activity, PangleUnityPlugin.instance().getActivity() );

        PangleUnityPlugin.instance().dispatchEvent( "ad:loaded", null );
        Errors.handleException( new IllegalStateException( "no fill" ) );

        // Each message is a target, a method name and a JSON payload. The null data of the loaded
        // event is expected as an empty string.
        assertArrayEquals( new String[] { "com.elsarix.admob.Pangle", "Dispatch", "{\"code\":\"ad:loaded\",\"data\":\"\"}" },
                           UnityPlayer.sentMessages.get( 0 ) );
        // The handler without a context is expected to reach Unity too, with the exception message
        // as the error data.
        assertEquals( "{\"code\":\"extension:error\",\"data\":\"no fill\"}", UnityPlayer.sentMessages.get( 1 )[2] );
    }

}
