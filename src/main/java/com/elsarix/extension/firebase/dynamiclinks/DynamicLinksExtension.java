/*
 * AIR entry point that keeps the context it creates in a static field for code that has no context
 * at hand.
 */
package com.elsarix.extension.firebase.dynamiclinks;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DynamicLinksExtension implements FREExtension
{

    /**
     * Null before createContext and after dispose; each createContext call replaces it.
     */
    public static DynamicLinksContext context;
    public static String ID = "com.elsarix.firebase.DynamicLinks";

    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext( String extId )
    {
        context = new DynamicLinksContext();
        return context;
    }

    @Override
    public void dispose()
    {
        context = null;
    }

}
