// Stand-in for Adobe AIR's runtime (com.adobe.fre), which no registry serves: see README.
package com.adobe.fre;

public interface FREFunction
{
    FREObject call( FREContext context, FREObject[] args );
}
