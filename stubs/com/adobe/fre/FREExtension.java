// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
package com.adobe.fre;

public interface FREExtension
{
    void initialize();

    FREContext createContext( String contextType );

    void dispose();
}
