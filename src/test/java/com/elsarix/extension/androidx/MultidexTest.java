/*
 * Checks that the Multidex extension loads and reports its support, its version and the Android
 * implementation.
 */
package com.elsarix.extension.androidx;

import com.elsarix.extension.AirHost;

import org.junit.Test;

public class MultidexTest extends AirHost
{

    @Test
    public void airCallsIsSupportedVersionImplementation() throws Exception
    {
        load( "com.elsarix.extension.androidx.multidex.MultidexExtension" );
        assertIsSupportedVersionImplementation( "1.0" );
    }

}
