/*
 * Checks that the Facebook Audience extension loads through AirHost and answers isSupported, its
 * version string and the Android implementation.
 */
package com.elsarix.extension.admob;

import com.elsarix.extension.AirHost;

import org.junit.Test;

public class FacebookAudienceTest extends AirHost
{

    @Test
    public void airCallsIsSupportedVersionImplementation() throws Exception
    {
        load( "com.elsarix.extension.admob.facebookaudience.FacebookAudienceExtension" );
        assertIsSupportedVersionImplementation( "6.12.0" );
    }

}
