/*
 * Runs the game request dialog and hands out a friend finder dialog handler, sharing one lazily
 * created CallbackManager between them. The dialogs register callbacks with that manager, and
 * onActivityResult passes activity results from the context into it. That is how dialog outcomes
 * reach the callbacks, which dispatch complete, cancel or error events through the extension
 * context. setupCallbackManager must run before any dialog registers a callback, so show and
 * friendFinderDialog call it first.
 */
package com.elsarix.extension.facebook.gamingservices.controller;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.gamingservices.events.GameRequestDialogEvent;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.elsarix.extension.facebook.gamingservices.utils.Logger;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.gamingservices.GameRequestDialog;
import com.facebook.share.model.GameRequestContent;

public class GamingServicesController
	extends ActivityStateListener
{
    public GamingServicesController( IExtensionContext context )
    {
        _extContext = context;
    }


    public void dispose()
    {
        // Only the callback manager is released; any friend finder handler created earlier is
        // kept.
        _callbackManager = null;
    }
    
    
    public void setupCallbackManager()
    {
        if (_callbackManager == null)
        {
            // The manager is created once and reused, so every dialog registers with the same
            // instance that receives activity results.
            _callbackManager = CallbackManager.Factory.create();
        }
    }


    /**
     * Check if the dialog can be shown
     *
     * @param content
     */
    public boolean canShow( GameRequestContentObject content )
    {
        try
        {
            // The static check covers whether this dialog type is available at all; the instance
            // check then tests this particular content.
            if (GameRequestDialog.canShow())
            {
                GameRequestDialog dialog = new GameRequestDialog( _extContext.getActivity() );
                // This dialog is used only for the check and registers no callback, so no callback
                // manager is needed here.
                return dialog.canShow( content.toContent() );
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
        return false;
    }


    /**
     * Show the Game Request Dialog
     *
     * @param content
     */
    public boolean show( GameRequestContentObject content )
    {
        Logger.d( TAG, "show( %s )", content.toString() );

        // The callback manager must exist before registerCallback below, or the dialog would
        // register with a null manager.
        setupCallbackManager();

        try
        {
            GameRequestContent grc = content.toContent();

            // The dialog is kept in a field so each callback can clear it once the outcome is
            // known.
            _dialog = new GameRequestDialog( _extContext.getActivity() );
            _dialog.registerCallback( _callbackManager, new FacebookCallback<GameRequestDialog.Result>()
            {

                @Override
                public void onSuccess( GameRequestDialog.Result result )
                {
                    Logger.d( TAG, "show():GameRequestDialog:onSuccess()" );
                    _dialog = null;
                    // The complete event carries the request id and recipient list, formatted by
                    // the event class.
                    _extContext.dispatchEvent( GameRequestDialogEvent.COMPLETE, GameRequestDialogEvent.formatForEvent( result.getRequestId(), result.getRequestRecipients() ) );
                }


                @Override
                public void onCancel()
                {
                    Logger.d( TAG, "show():GameRequestDialog:onCancel()" );
                    _dialog = null;
                    _extContext.dispatchEvent( GameRequestDialogEvent.CANCEL, "" );
                }


                @Override
                public void onError( FacebookException exception )
                {
                    Logger.d( TAG, "show():GameRequestDialog:onError( %s )", exception.getMessage() );
                    _dialog = null;
                    // Errors are always reported with code -1 and the exception's localized
                    // message.
                    _extContext.dispatchEvent( GameRequestDialogEvent.ERROR, GameRequestDialogEvent.formatErrorForEvent( -1, exception.getLocalizedMessage() ) );
                }

            } );

            // Content is checked before showing; if it is rejected, false is returned and no event
            // is dispatched.
            if (_dialog.canShow( grc ))
            {
                _dialog.show( grc );
                return true;
            }
            else
            {
                Logger.d( TAG, "show(): Cannot show content" );
                _dialog = null;
            }
        }
        catch (Exception e)
        {
            Errors.handleException( e );
            // On any exception the dialog reference is dropped and false is returned, the same as
            // for rejected content.
            _dialog = null;
        }

        return false;
    }


    //
    // FRIEND FINDER DIALOG
    //

    public FriendFinderDialogImpl friendFinderDialog()
    {
        setupCallbackManager();
        // The handler is built once and keeps the callback manager that exists when it is created.
        if (_friendFinderDialog == null)
        {
            _friendFinderDialog = new FriendFinderDialogImpl( _extContext, _callbackManager );
        }
        return _friendFinderDialog;
    }


    /*********************************************************************
     * ACTIVITY FUNCTIONS
     *********************************************************************/

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        Logger.d( TAG, "onActivityResult( %d, %d, %s )", requestCode, resultCode, DebugUtil.bundleToString( data != null ? data.getExtras() : null ) );

        // Results arriving before any dialog has set up the manager are only logged; otherwise the
        // manager routes them to the registered dialog callbacks.
        if (_callbackManager != null)
        {
            _callbackManager.onActivityResult( requestCode, resultCode, data );
        }
    }


    /*********************************************************************
     * PRIVATE/PROTECTED
     *********************************************************************/

    /**
     * Log tag
     */
    public static final String TAG = "GamingServicesController";

    /**
     * Callback manager for activity results
     */
    private CallbackManager _callbackManager;

    /**
     * Current Game Request Dialog instance
     */
    private GameRequestDialog _dialog;

    /**
     * Friend Finder Dialog handler
     */
    private FriendFinderDialogImpl _friendFinderDialog = null;

    /**
     * Associated Context
     */
    private IExtensionContext _extContext;

}
