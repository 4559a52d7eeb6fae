/*
 * AIR entry point that stores the newest context in a static field, which dispose clears.
 */
package com.elsarix.extension.firebase.remoteconfig;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class RemoteConfigExtension implements FREExtension
{

    public static RemoteConfigContext context;
    public static String ID = "com.elsarix.firebase.RemoteConfig";

    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext( String extId )
    {
        // Each call overwrites the field, so only the latest context stays reachable through it.
        context = new RemoteConfigContext();
        return context;
    }

    @Override
    public void dispose()
    {
        context = null;
    }

}
