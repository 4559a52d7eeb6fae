/*
 * Shared helpers for AIR functions: one reports an exception to the ActionScript side and one
 * reads an FREArray as a Java string array.
 */
package com.elsarix.core.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;

public class FREUtils
{

    /**
     * Prints the trace and, where a context is given, dispatches the message as an "extension:error" event
     */
    public static void handleException( FREContext context, Throwable e )
    {
        try
        {
            e.printStackTrace();
            // Without a context only the stack trace is printed, and a failure while dispatching
            // is caught and printed, so reporting itself does not throw.
            if (context != null)
            {
                context.dispatchStatusEventAsync( "extension:error", e.getMessage() );
            }
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }


    public static String[] GetObjectAsArrayOfStrings( FREArray array )
    {
        // Any failure, such as an element that is not a string, gives an empty array, not a partly
        // filled one.
        try
        {
            int length = (int) array.getLength();
            String[] result = new String[length];
            for (int i = 0; i < length; i++)
            {
                result[i] = array.getObjectAt( i ).getAsString();
            }
            return result;
        }
        catch (Exception e)
        {
        }

        return new String[0];
    }

}
