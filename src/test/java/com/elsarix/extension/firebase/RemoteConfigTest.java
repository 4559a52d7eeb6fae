/*
 * Tests getDouble and getInt of the loaded extension: a configured key gives its value, a missing
 * key zero, and getInt without a key an "extension:error" event.
 */
package com.elsarix.extension.firebase;

import static org.junit.Assert.assertEquals;

import com.elsarix.extension.AirHost;

import org.junit.Before;
import org.junit.Test;

/**
 * The values come from src/test/resources/remoteconfig.properties, which the build names as the remote configuration.
 */
public class RemoteConfigTest extends AirHost
{

    @Before
    public void loadRemoteConfig() throws Exception
    {
        load( "com.elsarix.extension.firebase.remoteconfig.RemoteConfigExtension" );
    }


    @Test
    public void getDoubleGivesTheValueOfTheKeyOrZero() throws Exception
    {
        // Delta 0 demands equality; 1.5 is exact in binary, so this can hold.
        assertEquals( 1.5, call( "getDouble", str( "ratio" ) ).getAsDouble(), 0 );
        assertEquals( 0, call( "getDouble", str( "missing" ) ).getAsDouble(), 0 );
    }


    @Test
    public void getIntGivesTheValueOfTheKeyOrZeroAndAnErrorWithoutKey() throws Exception
    {
        assertEquals( 42, call( "getInt", str( "levels" ) ).getAsInt() );
        assertEquals( 0, call( "getInt", str( "missing" ) ).getAsInt() );

        // Its return value is ignored; the check is the event that follows.
        call( "getInt" );
        event( "extension:error" );
    }

}
