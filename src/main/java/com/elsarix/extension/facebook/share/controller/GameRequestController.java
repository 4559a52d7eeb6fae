/*
 * Opens the Facebook SDK game request dialog on the extension's activity and turns its outcome
 * into events dispatched through the extension context. show first checks the static
 * GameRequestDialog.canShow, then builds a new dialog, registers a callback on the shared
 * CallbackManager, converts the content object and shows it. The callback dispatches COMPLETE with
 * the request id and recipients, CANCEL with "{}", or ERROR with code -1 and the exception's
 * localized message. dispose nulls the context and callback manager, so show must not be called
 * after it.
 */
package com.elsarix.extension.facebook.share.controller;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.controller.content.GameRequestContentObject;
import com.elsarix.extension.facebook.share.events.GameRequestDialogEvent;
import com.elsarix.extension.facebook.share.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

public class GameRequestController extends ActivityStateListener
{

    public static final String TAG = "GameRequestController";


    /**
     * The context supplies the activity and event dispatch; the callback manager is what each
     * dialog registers its callback with.
     */
    public GameRequestController( IExtensionContext context, CallbackManager callbackManager )
    {
        _extContext = context;
        _callbackManager = callbackManager;
    }


    /**
     * After this, a show call that passes canShow would fail on the null context when it reads the
     * activity.
     */
    public void dispose()
    {
        _extContext = null;
        _callbackManager = null;
    }


    /**
     * Empty: this listener does nothing with activity results itself.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {

    }




    public boolean canShow()
    {
        return GameRequestDialog.canShow();
    }


    /**
     * Returns true once the dialog is asked to show, not when the user finishes; the outcome comes
     * later through one of the three callbacks. Returns false without dispatching any event when
     * canShow is false.
     */
    public boolean show( GameRequestContentObject requestContent )
    {
        Logger.d( TAG, "show()" );

        if (canShow())
        {
            // A new dialog is created on each call and bound to the extension's current activity.
            GameRequestDialog gameRequestDialog = new GameRequestDialog(this._extContext.getActivity());

            gameRequestDialog.registerCallback( _callbackManager, new FacebookCallback<GameRequestDialog.Result>()
            {
                @Override
                public void onSuccess( GameRequestDialog.Result result )
                {

                    Logger.d( TAG,  "onSuccess( %s )", result.getRequestId() );
                    // The request id and recipient list are packed into the event payload by
                    // GameRequestDialogEvent.
                    String data = GameRequestDialogEvent.formatForEvent( result.getRequestId(), result.getRequestRecipients() );
                    _extContext.dispatchEvent( GameRequestDialogEvent.COMPLETE, data );
                }


                @Override
                public void onCancel()
                {
                    Logger.d( TAG, "onCancel()" );
                    // Cancel carries an empty JSON object as its payload.
                    _extContext.dispatchEvent( GameRequestDialogEvent.CANCEL, "{}" );
                }


                @Override
                public void onError( FacebookException exception )
                {
                    Logger.d( TAG, "onError( %s )", exception.getMessage() );
                    exception.printStackTrace();
                    // The exception gives no numeric code, so -1 is sent along with the localized
                    // message.
                    String data = GameRequestDialogEvent.formatErrorForEvent( -1, exception.getLocalizedMessage() );
                    _extContext.dispatchEvent( GameRequestDialogEvent.ERROR, data );
                }
            } );

            // The content is converted and shown only after the callback is registered, so the
            // result always has a handler.
            GameRequestContent content = requestContent.toContent();
            gameRequestDialog.show( content );
            return true;

        }

        return false;
    }


    private IExtensionContext   _extContext;
    private CallbackManager     _callbackManager;
    private GameRequestDialog   _dialog;

}
