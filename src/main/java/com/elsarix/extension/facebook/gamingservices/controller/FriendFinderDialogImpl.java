/*
 * Opens the friend finder dialog on the extension's activity and reports its outcome to
 * ActionScript. The CallbackManager it receives is the one the controller feeds with activity
 * results, which is how the dialog's result reaches the registered callback. The return value of
 * show only says whether the dialog was launched. The actual outcome arrives later as a complete,
 * cancel or error event.
 */
package com.elsarix.extension.facebook.gamingservices.controller;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.gamingservices.events.FriendFinderDialogEvent;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.elsarix.extension.facebook.gamingservices.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.gamingservices.FriendFinderDialog;

public class FriendFinderDialogImpl
{
        
    /**
     * The callback manager is held, not created, so it must be the same instance the controller
     * passes activity results to.
     */
    public FriendFinderDialogImpl( IExtensionContext context, CallbackManager callbackManager )
    {
        _extContext = context;
        _callbackManager = callbackManager;
    }


    /**
     * Show the Friend Finder Dialog
     *
     */
    public boolean show()
    {
        Logger.d( TAG, "show()" );
        try
        {
            // A new dialog is built on each call, and each one registers its own callback with the
            // shared manager.
            FriendFinderDialog dialog = new FriendFinderDialog( _extContext.getActivity() );

            dialog.registerCallback( _callbackManager, new FacebookCallback<FriendFinderDialog.Result>()
            {

                @Override
                public void onSuccess( FriendFinderDialog.Result result )
                {
                    Logger.d( TAG, "show():onSuccess:" );
                    _extContext.dispatchEvent( FriendFinderDialogEvent.COMPLETE, "" );
                }


                @Override
                public void onCancel()
                {
                    Logger.d( TAG, "show():onCancel:" );
                    _extContext.dispatchEvent( FriendFinderDialogEvent.CANCEL, "" );
                }


                @Override
                public void onError( FacebookException exception )
                {
                    Logger.d( TAG, "show():onError( %s )", exception.getMessage() );
                    // The error event always carries code -1 and the exception's localized
                    // message.
                    _extContext.dispatchEvent( FriendFinderDialogEvent.ERROR, FriendFinderDialogEvent.formatErrorForEvent( -1, exception.getLocalizedMessage() ) );
                }

            });

            dialog.show();

            // True only means the dialog was launched without throwing; it does not mean the user
            // completed it.
            return true;
        }
        catch (Exception e)
        {
            // Any failure while building or showing the dialog is handed to the error handler and
            // reported as false.
            Errors.handleException( e );
        }
        return false;
    }


	
    /**
     * Log tag
     */
    public static final String TAG = "FriendFinderDialogImpl";
    private IExtensionContext _extContext;
    private CallbackManager _callbackManager;

}
