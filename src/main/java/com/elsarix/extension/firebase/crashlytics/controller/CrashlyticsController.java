package com.elsarix.extension.firebase.crashlytics.controller;

import android.os.Handler;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.crashlytics.AIRError;
import com.elsarix.extension.firebase.crashlytics.utils.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsController extends ActivityStateListener
{

	public static final String  TAG = "CrashlyticsController";

	private boolean _debuggable = false;


	private IExtensionContext _extContext;


	public CrashlyticsController(IExtensionContext extContext)
	{
		super();
		_extContext = extContext;
	}


	public void dispose()
	{
	}


	public boolean didCrashOnPreviousExecution()
	{
		try
		{
			return FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution();
		}
		catch (Exception e)
		{
		}

		return false;
	}


	/**
	 * Display debugging information to the Logcat
	 *
	 * @param debug
	 */
	public void setDebug(boolean debug)
	{
		Logger.d(TAG, "setDebug( %b )", debug);
		_debuggable = debug;
	}


	/**
	 * Enable or disable Crashlytics collection.
	 */
	public void enableCollection(boolean enabled) throws Exception
	{
		Logger.d(TAG, "enableCollection( %b )", enabled);
		try
		{
			FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
		}
		catch (Exception e)
		{
			throw new Exception("Error enabling collection. Ensure you have correctly configured your application.");
		}
	}


	/**
	 * Record a log entry that is attached to crash reports.
	 *
	 * @param msg
	 */
	public void log(String msg) throws Exception
	{
		Logger.d( TAG, "log( %s )", msg );
		try
		{
			FirebaseCrashlytics.getInstance().log(msg);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Set custom key/Value that will be associated with all subsequent crash and non-fatal error reports
	 *
	 * @param value  The integer value to set.
	 * @param key    The name of the key to set.
	 */
	public void setIntValue(int value, String key) throws Exception
	{
		Logger.d(TAG, "setIntValue( %d, %s )", value, key);
		try
		{
			FirebaseCrashlytics.getInstance().setCustomKey(key, value);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Set custom key/Value that will be associated with all subsequent crash and non-fatal error reports
	 *
	 * @param value  The boolean value to set.
	 * @param key    The name of the key to set.
	 */
	public void setBooleanValue(boolean value, String key) throws Exception
	{
		Logger.d(TAG, "setBooleanValue( %b, %s )", value, key);
		try
		{
			FirebaseCrashlytics.getInstance().setCustomKey(key, value);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Set custom key/Value that will be associated with all subsequent crash and non-fatal error reports
	 *
	 * @param value  The numeric value to set.
	 * @param key    The name of the key to set.
	 */
	public void setNumericValue(double value, String key) throws Exception
	{
		Logger.d(TAG, "setNumericValue( %f, %s )", value, key);
		try
		{
			FirebaseCrashlytics.getInstance().setCustomKey(key, value);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Set custom key/Value that will be associated with all subsequent crash and non-fatal error reports
	 *
	 * @param value  The string value to set.
	 * @param key    The name of the key to set.
	 */
	public void setStringValue(String value, String key) throws Exception
	{
		Logger.d(TAG, "setStringValue( %s, %s )", value, key);
		try
		{
			FirebaseCrashlytics.getInstance().setCustomKey(key, value);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Setting the user ID for a particular user in your crash reports
	 *
	 * @param identifier  The id of the user
	 */
	public void setUserIdentifier(String identifier) throws Exception
	{
		Logger.d(TAG, "setUserIdentifier( %s )", identifier);
		try
		{
			FirebaseCrashlytics.getInstance().setUserId(identifier);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Record a non-fatal error with Crashlytics.
	 *
	 * @param error
	 */
	public void recordError(AIRError error) throws Exception
	{
		Logger.d(TAG, "recordError( %s )", error.message);
		try
		{
			error.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(error);
		}
		catch (Exception e)
		{
			throw new Exception("Ensure you have called enableCollection and that you have correctly configured your application.");
		}
	}


	/**
	 * Force a crash to test it is working
	 */
	public void forceCrash()
	{
		Logger.d(TAG, "forceCrash()");
		// throw later from this thread's message queue
		Handler handler = new Handler();
		handler.post( new Runnable() {
			@Override
			public void run() {
				throw new RuntimeException("Forced Crash");
			}
		});
	}

}
