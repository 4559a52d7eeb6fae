/*
 * Native function that returns PangleContext.VERSION, itself taken from Pangle.VERSION, as an
 * FREObject string.
 */
package com.elsarix.extension.admob.pangle.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.pangle.PangleContext;
import com.elsarix.extension.admob.pangle.utils.Errors;

public class VersionFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject fre = null;

        try
        {
            fre = FREObject.newObject( PangleContext.VERSION );
        }
        catch( Exception e )
        {
            // The cast relies on the calling context implementing IExtensionContext, as
            // PangleContext does; after any failure null is returned.
            Errors.handleException( (IExtensionContext)context, e );
        }

        return fre;
    }

}
