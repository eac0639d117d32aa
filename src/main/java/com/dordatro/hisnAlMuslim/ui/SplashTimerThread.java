/*
 * Keeps the splash screen up for at least 1500 ms and until the loader sets dataLoaded, checking
 * every 100 ms, then finishes the splash and opens ActivityMainList.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.content.Intent;

/**
 * Splash screen countdown timer task
 */
class SplashTimerThread extends Thread {

	final SplashScreen splash;
	
	SplashTimerThread(final SplashScreen sc) {
		this.splash = sc;
	}
	
	@Override
	public void run() {
		
		int waitTime = 0;

        try {
        	
        	while(true) {
        		sleep(100); // wait 100 ms
                waitTime += 100;
                
                // If the data is ready at 400 ms the loop exits at 1500 ms; if it is ready at 2320
                // ms it exits at the 2400 ms tick.
                if (splash.dataLoaded && waitTime >= 1500)
                	break;
            }
        } catch(InterruptedException e) {
        	// an interrupt ends the wait early
        } finally {
            // Runs after an interrupt as well, so the main list opens either way.
            splash.finish();

            final Intent intent = new Intent(splash, ActivityMainList.class);
            splash.startActivity(intent);
        }
	}
}
