package com.elsarix.core.utils;

import android.app.Activity;

public interface IExtensionContext
{

    Activity getActivity();


    /**
     * Dispatch an event to the application
     *
     * @param code event type
     * @param data event data
     */
    void dispatchEvent( String code, String data );

}
