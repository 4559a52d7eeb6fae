/*
 * Creates one Facebook CallbackManager on first need and shares it between a share dialog
 * controller and a game request controller, each built on its first request from the stored
 * extension context. Activity results are forwarded to that manager, so dialog callbacks arrive
 * only after an accessor or setupCallbackManager has run. dispose disposes the share dialog
 * controller and drops the manager reference.
 */
package com.elsarix.extension.facebook.share.controller;

import android.content.Intent;
import android.os.Bundle;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.DebugUtil;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.utils.Logger;
import com.facebook.CallbackManager;

public class ShareController extends ActivityStateListener
{
    public static final String TAG = "ShareController";


    public ShareController( IExtensionContext context )
    {
        super();
        _extContext = context;
    }


    public void dispose()
    {
        if (_shareDialogController != null)
        {
            _shareDialogController.dispose();
            _shareDialogController = null;
        }
        _callbackManager = null;
    }



    /**
     * Creates the manager only once, so both controllers receive the same instance and a single
     * forwarding point serves them both.
     */
    public void setupCallbackManager()
    {
        if (_callbackManager == null)
        {
            _callbackManager = CallbackManager.Factory.create();
        }
    }


    public ShareDialogController shareDialog()
    {
        setupCallbackManager();
        if (_shareDialogController == null)
        {
            _shareDialogController = new ShareDialogController( _extContext, _callbackManager );
        }
        return _shareDialogController;
    }


    public GameRequestController gameRequestDialog()
    {
        setupCallbackManager();
        if (_gameRequestController == null)
        {
            _gameRequestController = new GameRequestController( _extContext, _callbackManager );
        }
        return _gameRequestController;
    }



    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // The returned Intent may be null, so extras are read only when it exists, before logging.
        Bundle dataBundle = (data != null) ? data.getExtras() : null;
        Logger.d( TAG, "onActivityResult( %d, %d, %s )", requestCode, resultCode, DebugUtil.bundleToString(dataBundle) );

        // If no accessor has run yet, there is no manager, and the result is only logged.
        if (_callbackManager != null)
        {
            _callbackManager.onActivityResult( requestCode, resultCode, data );
        }
    }



    private IExtensionContext       _extContext;
    private CallbackManager         _callbackManager;
    private ShareDialogController   _shareDialogController;
    private GameRequestController   _gameRequestController;

}
