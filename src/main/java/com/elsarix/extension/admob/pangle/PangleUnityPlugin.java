/*
 * Bridges the Pangle adapter to Unity on Android. A lazily created singleton owns one
 * PangleController, publishes itself as Pangle.context, and answers support, implementation and
 * version queries. Events go back to Unity as a JSON message sent to the game object named by
 * Pangle.ID, calling its Dispatch method.
 */
package com.elsarix.extension.admob.pangle;

import android.app.Activity;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.pangle.controller.PangleController;
import com.elsarix.extension.admob.pangle.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class PangleUnityPlugin implements IExtensionContext
{
    private static PangleUnityPlugin _instance;

    public static PangleUnityPlugin instance()
    {
        // Only this path assigns Pangle.context; an instance built with the public constructor is
        // not published, so Errors.handleException(Throwable) would not reach it.
        if (_instance == null) {
            _instance = new PangleUnityPlugin();
            Pangle.context = _instance;
        }
        return _instance;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  CONTROLLER
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    private              PangleController _controller = null;
    public PangleUnityPlugin()
    {
        // Creates the controller eagerly so later calls find it already built.
        controller();
    }

    private PangleController controller()
    {
        if (_controller == null) {
            _controller = new PangleController(this);
        }
        return _controller;
    }


    public static boolean isSupported()
    {
        Logger.d(TAG, "isSupported()");
        // Goes through instance() so a first call from Unity still creates and publishes the
        // singleton.
        return instance().controller().isSupported();
    }


    public String implementation()
    {
        Logger.d(TAG, "implementation()");
        return Pangle.IMPLEMENTATION;
    }


    public String version()
    {
        Logger.d(TAG, "version()");
        return Pangle.VERSION;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  IExtensionContext interface
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    private static final String TAG = "PangleUnityPlugin";


    @Override
    public Activity getActivity()
    {
        return UnityPlayer.currentActivity;
    }


    @Override
    public void dispatchEvent(String code, String data)
    {
        try {
            JSONObject message = new JSONObject();
            // Null code or data becomes an empty string, e.g. dispatchEvent("extension:error",
            // null) sends {"code":"extension:error","data":""}.
            message.put("code", (code == null ? "" : code));
            message.put("data", (data == null ? "" : data));
            String jsonMessage = message.toString();
            UnityPlayer.UnitySendMessage(Pangle.ID, "Dispatch", jsonMessage);
        } catch (Exception e) {
            // Exceptions are printed and swallowed rather than passed to the caller.
            e.printStackTrace();
        }
    }

}
