/*
 * Base class for the extension tests, run under Robolectric. Before each test it builds a resumed
 * Activity and installs it in AIR's activity wrapper. load() then creates the extension
 * reflectively and keeps its context in a field that call(), event() and codes() all read, so
 * load() must run first. After each test, that context is disposed. The static helpers build
 * ActionScript arguments, and idle() runs the tasks queued on the main looper, where asynchronous
 * results arrive.
 */
package com.elsarix.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Does AIR's part for the tests: gives the stand-in an Activity, loads an extension by name,
 * calls its functions with ActionScript values and reads the status events it dispatches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AirHost
{
    protected Activity   activity;
    protected FREContext context;


    @Before
    public void giveActivity()
    {
        activity = Robolectric.buildActivity( Activity.class ).setup().get();
        // The extension code reaches the Activity through this wrapper, so it must be set before
        // load(). JUnit runs a superclass's @Before methods before a subclass's, so subclasses can
        // load in their own @Before.
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );
    }


    @After
    public void disposeContext()
    {
        // Null when a test never called load().
        if (context != null)
        {
            context.dispose();
        }
    }


    protected FREContext load( String extensionClass ) throws Exception
    {
        // Needs a public no-argument constructor. initialize() runs before the context is created.
        FREExtension extension = (FREExtension) Class.forName( extensionClass ).getDeclaredConstructor().newInstance();
        extension.initialize();
        context = extension.createContext( "" );
        return context;
    }


    protected FREObject call( String function, FREObject... args )
    {
        // An unknown function name gives null from the map, and then a NullPointerException.
        return context.getFunctions().get( function ).call( context, args );
    }


    protected void assertIsSupportedVersionImplementation( String version ) throws Exception
    {
        assertTrue( call( "isSupported" ).getAsBool() );
        assertEquals( version, call( "version" ).getAsString() );
        assertEquals( "Android", call( "implementation" ).getAsString() );
    }


    /**
     * The data of the one event with this code that was dispatched since the last look, or a failure.
     */
    protected String event( String code )
    {
        // Scans every event since the last clear, so a second event with the same code fails the
        // test instead of being overlooked.
        String data = null;
        for (String[] event : context.statusEvents)
        {
            if (code.equals( event[0] ))
            {
                if (data != null) fail( "two " + code + " events" );
                data = event[1];
            }
        }
        if (data == null) fail( "no " + code + " event in " + codes() );
        // Clears all events, not only the matched one, so the next call sees only events
        // dispatched after this point.
        context.statusEvents.clear();
        return data;
    }


    protected JSONObject jsonEvent( String code ) throws Exception
    {
        return new JSONObject( event( code ) );
    }


    protected String codes()
    {
        StringBuilder codes = new StringBuilder();
        // Each code is followed by a space; for example, events "a" and "b" give "a b ".
        for (String[] event : context.statusEvents) codes.append( event[0] ).append( ' ' );
        return codes.toString();
    }


    protected static void idle()
    {
        // Robolectric holds main-thread posts until this runs them. An exception thrown by a
        // queued task surfaces here, in the caller.
        shadowOf( Looper.getMainLooper() ).idle();
    }


    protected static FREObject str( String value ) throws Exception
    {
        return FREObject.newObject( value );
    }


    /**
     * An ActionScript Object: pairs of property name and value.
     */
    protected static FREObject obj( Object... properties ) throws Exception
    {
        // Properties come in name, value pairs. A String value is wrapped with str(); anything
        // else must already be an FREObject. For example, obj("title", "Help", "recipients",
        // array("u1")) sets two properties.
        FREObject o = FREObject.newObject( "Object", null );
        for (int i = 0; i < properties.length; i += 2)
        {
            Object value = properties[i + 1];
            o.setProperty( (String) properties[i], value instanceof String ? str( (String) value ) : (FREObject) value );
        }
        return o;
    }


    protected static FREArray array( Object... items ) throws Exception
    {
        // Strings are wrapped; any other item must already be an FREObject, such as an
        // FREBitmapData.
        FREArray a = FREArray.newArray( items.length );
        for (int i = 0; i < items.length; i++)
        {
            a.setObjectAt( i, items[i] instanceof String ? str( (String) items[i] ) : (FREObject) items[i] );
        }
        return a;
    }


    /**
     * A value wrapped as ActionScript hands it to ObjectTypeUtils: {type, value, keys, values}.
     */
    protected static FREObject wrapped( Object value ) throws Exception
    {
        if (value instanceof Map)
        {
            Map<?, ?> map = (Map<?, ?>) value;
            FREArray keys = FREArray.newArray( map.size() );
            FREArray values = FREArray.newArray( map.size() );
            // One index fills both arrays, so the key and the wrapped value at each position
            // belong to the same entry, in the map's iteration order.
            int i = 0;
            for (Map.Entry<?, ?> entry : map.entrySet())
            {
                keys.setObjectAt( i, str( (String) entry.getKey() ) );
                values.setObjectAt( i++, wrapped( entry.getValue() ) );
            }
            return obj( "type", "Object", "value", obj(), "keys", keys, "values", values );
        }
        if (value instanceof Number)
        {
            // Every Number is sent as a double; for example, 12 becomes 12.0.
            return obj( "type", "Number", "value", FREObject.newObject( ((Number) value).doubleValue() ) );
        }
        // Any other value is cast to String, so values other than Maps, Numbers and Strings throw
        // ClassCastException.
        return obj( "type", "String", "value", (String) value );
    }
}
