/*
 * Android-side context for the share extension. It maps the function names called from AIR to
 * native function objects, creates one ShareController on demand, and forwards activity results,
 * lifecycle changes and configuration changes to it. It registers with the AIR activity wrapper
 * when built and unregisters in dispose, which also disposes the controller. Events go back to AIR
 * through dispatchEvent.
 */
package com.elsarix.extension.facebook.share;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.controller.ShareController;

import java.util.HashMap;
import java.util.Map;

public class ShareContext 	extends 		FREContext 
							implements 		IExtensionContext, 
											ActivityResultCallback,
											StateChangeCallback
{

	public static final String TAG 				= 	"ShareContext";
	public static final String IMPLEMENTATION 	= 	"Android";
	public static final String VERSION 			= 	"1.0";
	
	/**
	 * Stays null until controller() is first called, so callbacks that arrive earlier are dropped.
	 */
	private ShareController				_controller			=	null;
	
	private AndroidActivityWrapper 		_aaw;
	
	
	
	/**
	 * Registering in the constructor means results and state changes are routed here for the whole
	 * life of the context.
	 */
	public ShareContext()
	{
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}
	
	
	@Override
	public void dispose() 
	{
		// Both fields are set to null after release, so a second dispose call does nothing.
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw.removeActivityStateChangeListner( this );
			_aaw = null;
		}
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
	}
	
	

	/**
	 * Each call builds a fresh map of new function instances. The game request entries use the
	 * share package's own classes, not the gaming services ones.
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {

		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		map.put( "isSupported",						new com.elsarix.extension.facebook.share.functions.IsSupportedFunction() );
		map.put( "version",							new com.elsarix.extension.facebook.share.functions.VersionFunction() );
		map.put( "implementation",					new com.elsarix.extension.facebook.share.functions.ImplementationFunction() );
		
		map.put( "shareDialog_canShow",				new com.elsarix.extension.facebook.share.functions.sharedialog.CanShowFunction() );
		map.put( "shareDialog_show",				new com.elsarix.extension.facebook.share.functions.sharedialog.ShowFunction() );
		
		map.put( "gameRequestDialog_canShow",		new com.elsarix.extension.facebook.share.functions.gamerequestdialog.CanShowFunction() );
		map.put( "gameRequestDialog_show",			new com.elsarix.extension.facebook.share.functions.gamerequestdialog.ShowFunction() );

		return map;
	}

	
	
	public ShareController controller()
	{
		// If dispose has cleared the controller, a later call creates a new one.
		if (_controller == null)
		{
			_controller = new ShareController( this );
		}
		return _controller;
	}
	
	
	



	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if (_controller != null)
		{
			_controller.onActivityResult( requestCode, resultCode, data );
		}
	}



	@Override
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		if (_controller != null)
		{
			// Only these six states are forwarded. Any other state is ignored.
			switch (state)
			{
				case STARTED:
					_controller.onStart();
					break;
		
				case STOPPED:
					_controller.onStop();
					break;
		
				case PAUSED:
					_controller.onPause();
					break;
		
				case RESTARTED:
					_controller.onRestart();
					break;
		
				case DESTROYED:
					_controller.onDestroy();
					break;
		
				case RESUMED:
					_controller.onResume();
					break;
					
				default:
					break;
			}
		}
	}
	
	
	
	@Override
	public void onConfigurationChanged( Configuration conf )
	{
		if (_controller != null)
		{
			_controller.onConfigurationChanged( conf );
		}
	}

	
	
	/**
	 * Queues the event for the AIR side. Any exception is swallowed, so the controller never sees
	 * a dispatch failure.
	 */
	@Override
	public void dispatchEvent( final String eventName, final String eventParam )
	{
		try
		{
			dispatchStatusEventAsync( eventName, eventParam );
		}
		catch (Exception e) {}
	}
	
	


}
