// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry serves: see README.
// The values that Firebase's server would hand the app come from the properties file (key=value) that the
// system property "firebase.remoteconfig.file" names; a missing key, or a value that is no number, gives 0.
package com.google.firebase.remoteconfig;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig
{
    private static FirebaseRemoteConfig _instance;

    private final Properties _values = new Properties();


    private FirebaseRemoteConfig()
    {
        String file = System.getProperty( "firebase.remoteconfig.file" );
        if (file != null)
        {
            try (Reader reader = new FileReader( file ))
            {
                _values.load( reader );
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }


    public static synchronized FirebaseRemoteConfig getInstance()
    {
        // Needs no initialized Firebase app, unlike Firebase's getInstance, which throws without
        // one.
        if (_instance == null)
        {
            _instance = new FirebaseRemoteConfig();
        }
        return _instance;
    }


    public double getDouble( String key )
    {
        try
        {
            return Double.parseDouble( _values.getProperty( key, "0" ).trim() );
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }


    public long getLong( String key )
    {
        try
        {
            return Long.parseLong( _values.getProperty( key, "0" ).trim() );
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
