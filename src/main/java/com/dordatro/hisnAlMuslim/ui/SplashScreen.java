package com.dordatro.hisnAlMuslim.ui;

import android.app.Activity;
import android.os.Bundle;

import com.dordatro.hisnAlMuslim.R;

/**
 * Splash screen
 * Shows the splash screen on startup while the data is loaded.
 */
public class SplashScreen extends Activity {
	
	/**
	 * Set by SplashLoadTask once seeding ends. SplashTimerThread polls it before leaving the
	 * splash.
	 */
	volatile boolean dataLoaded = false;
	
	// setup the timer and the task to execute on startup
    @Override
    public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_splash);
         SplashLoadTask loader = new SplashLoadTask(this);
         loader.execute();
         // Runs alongside the loader, so the splash stays until both loading and the minimum wait
         // are done.
         SplashTimerThread timer = new SplashTimerThread(this);
         timer.start();
    }
}
