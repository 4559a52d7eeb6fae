package com.elsarix.core;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Base of every controller: receives the Activity's state changes and results
 * that a context forwards. Each does nothing unless a controller overrides it.
 */
public class ActivityStateListener
{

    public void onStart()
    {
    }


    public void onRestart()
    {
    }


    public void onResume()
    {
    }


    public void onPause()
    {
    }


    public void onStop()
    {
    }


    public void onDestroy()
    {
    }


    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
    }


    public void onConfigurationChanged( Configuration newConfig )
    {
    }

}
