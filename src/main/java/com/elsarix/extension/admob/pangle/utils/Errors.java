/*
 * Reports exceptions by printing the stack trace and, when a context is available, dispatching an
 * extension:error event carrying the message. The one-argument form uses the shared
 * Pangle.context, which is null until PangleUnityPlugin.instance() runs, so before that only the
 * stack trace is printed.
 */
package com.elsarix.extension.admob.pangle.utils;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.pangle.Pangle;

public class Errors
{

    public static void handleException( IExtensionContext context, Throwable e )
    {
        try
        {
            e.printStackTrace();
            if( context != null )
            {
                String msg = "unknown";
                // The inner catch keeps a failing getMessage from stopping the event dispatch.
                try
                {
                    if( e != null )
                    {
                        msg = e.getMessage();
                    }
                } catch( Throwable te )
                {
                }
                context.dispatchEvent( "extension:error", msg );
            }
        }
        catch( Exception e2 )
        {
            e.printStackTrace();
        }
    }


    public static void handleException( Throwable e )
    {
        handleException( Pangle.context, e );
    }


    private static final boolean DEBUG_ENABLED     = true;

}
