/*
 * Drives each listed extension as the AIR host would, inside one Robolectric test, then calls the
 * Pangle Unity plugin. The test activity goes into the shared AndroidActivityWrapper first,
 * because context constructors such as FacebookAudienceContext's register with that wrapper. Each
 * extension is built by reflection and initialised. It is then asked for one context, and that
 * context's function map is probed by name. Each extension's results go to standard output as one
 * line.
 */
package com.elsarix.start;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.pangle.PangleUnityPlugin;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The start: does the host's part, as AIR (and Unity) would, under Robolectric. It loads each extension by name,
 * creates its context, calls isSupported, version and implementation where the context offers them and prints
 * the results (the AIR stand-in prints each status event); then it calls the Pangle plugin as Unity does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    /**
     * Each name is loaded by reflection, so it must be on the classpath with a no-argument
     * constructor, or the test stops with an exception at that entry.
     */
    private static final String[] EXTENSIONS = {
            "com.elsarix.extension.admob.pangle.PangleExtension",
            "com.elsarix.extension.admob.facebookaudience.FacebookAudienceExtension",
            "com.elsarix.extension.androidx.multidex.MultidexExtension",
            "com.elsarix.extension.facebook.share.ShareExtension",
            "com.elsarix.extension.facebook.gamingservices.GamingServicesExtension",
            "com.elsarix.extension.firebase.crashlytics.CrashlyticsExtension",
            "com.elsarix.extension.firebase.dynamiclinks.DynamicLinksExtension",
            "com.elsarix.extension.firebase.remoteconfig.RemoteConfigExtension" };


    @Test
    public void start() throws Exception
    {
        // setup() takes the activity through create, start and resume, so it is live before any
        // context asks for it.
        Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );

        for (String name : EXTENSIONS)
        {
            FREExtension extension = (FREExtension) Class.forName( name ).getDeclaredConstructor().newInstance();
            extension.initialize();
            // The shown createContext methods ignore this argument, so an empty id serves them.
            FREContext context = extension.createContext( "" );
            Map<String, FREFunction> functions = context.getFunctions();

            StringBuilder line = new StringBuilder( name ).append( ": " ).append( functions.keySet() );
            for (String function : new String[] { "isSupported", "version", "implementation" })
            {
                // Functions a context doesn't register are skipped; isSupported is read as a
                // boolean and the other two as strings.
                if (functions.containsKey( function ))
                {
                    FREObject result = functions.get( function ).call( context, new FREObject[0] );
                    line.append( ' ' ).append( function ).append( '=' )
                        .append( function.equals( "isSupported" ) ? result.getAsBool() : result.getAsString() );
                }
            }
            System.out.println( line );
        }

        // The Pangle plugin is given the same test activity that the AIR contexts use.
        UnityPlayer.currentActivity = activity;
        System.out.println( "PangleUnityPlugin: isSupported=" + PangleUnityPlugin.isSupported()
                            + " version=" + PangleUnityPlugin.instance().version()
                            + " implementation=" + PangleUnityPlugin.instance().implementation() );
    }
}
