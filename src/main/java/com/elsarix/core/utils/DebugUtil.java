/*
 * Renders a Bundle as text for logs, in the form {key=value, key=value}, and gives "null" for a
 * null bundle.
 */
package com.elsarix.core.utils;

import android.os.Bundle;

public class DebugUtil
{

    public static String bundleToString( Bundle bundle )
    {
        if (bundle == null)
        {
            return "null";
        }
        StringBuilder sb = new StringBuilder( "{" );
        for (String key : bundle.keySet())
        {
            // A length above 1 means an entry already follows the "{", so no separator comes
            // before the first key.
            if (sb.length() > 1)
            {
                sb.append( ", " );
            }
            sb.append( key ).append( "=" ).append( bundle.get( key ) );
        }
        return sb.append( "}" ).toString();
    }

}
