// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry serves: see README.
// It keeps the log lines, custom keys and user id it is given and, while collection is enabled, writes each
// recorded exception as a report to Logcat (tag "FirebaseCrashlytics"). It is the default uncaught-exception
// handler once it exists: a crash leaves a mark file in the folder that the system property
// "firebase.crashlytics.dir" names (the temporary folder by default), which the next run reads.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseCrashlytics
{
    public static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics _instance;

    private final File                _crashMark;
    private final boolean             _crashedBefore;
    private final List<String>        _logs       = new ArrayList<String>();
    private final Map<String, String> _customKeys = new TreeMap<String, String>();
    private       String              _userId     = "";
    private       boolean             _enabled    = true;


    private FirebaseCrashlytics()
    {
        _crashMark = new File( System.getProperty( "firebase.crashlytics.dir", System.getProperty( "java.io.tmpdir" ) ), "crashlytics.crashed" );
        _crashedBefore = _crashMark.delete();

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException( Thread thread, Throwable e )
            {
                report( "Fatal", e );
                try
                {
                    _crashMark.getParentFile().mkdirs();
                    _crashMark.createNewFile();
                }
                catch (IOException ignored)
                {
                }
                if (previous != null)
                {
                    previous.uncaughtException( thread, e );
                }
            }
        } );
    }


    public static synchronized FirebaseCrashlytics getInstance()
    {
        if (_instance == null)
        {
            _instance = new FirebaseCrashlytics();
        }
        return _instance;
    }


    public synchronized void setCrashlyticsCollectionEnabled( boolean enabled )
    {
        _enabled = enabled;
    }


    public synchronized void log( String message )
    {
        _logs.add( message );
    }


    public void setCustomKey( String key, int value )
    {
        setCustomKey( key, String.valueOf( value ) );
    }


    public void setCustomKey( String key, boolean value )
    {
        setCustomKey( key, String.valueOf( value ) );
    }


    public void setCustomKey( String key, double value )
    {
        setCustomKey( key, String.valueOf( value ) );
    }


    public synchronized void setCustomKey( String key, String value )
    {
        _customKeys.put( key, value );
    }


    public synchronized void setUserId( String identifier )
    {
        _userId = identifier;
    }


    public void recordException( Throwable throwable )
    {
        report( "Non-fatal", throwable );
    }


    public boolean didCrashOnPreviousExecution()
    {
        return _crashedBefore;
    }


    private synchronized void report( String kind, Throwable throwable )
    {
        if (_enabled)
        {
            Log.e( TAG, kind + " report: user=" + _userId + " keys=" + _customKeys + " logs=" + _logs, throwable );
        }
    }
}
