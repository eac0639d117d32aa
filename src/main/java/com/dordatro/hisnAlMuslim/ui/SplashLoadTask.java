/*
 * Runs AzkarSeeder.seed in the background, then on the main thread sets the splash screen's
 * dataLoaded flag, which SplashTimerThread polls before leaving the splash.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.os.AsyncTask;

import com.dordatro.hisnAlMuslim.b.AzkarSeeder;

/**
 * Splash screen data load task
 */
class SplashLoadTask extends AsyncTask<Void, Void, Boolean> {

	final SplashScreen splash;

	SplashLoadTask(SplashScreen activity) {
		this.splash = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		AzkarSeeder.seed(splash);
		return true;
	}

	@Override
	protected void onPostExecute(final Boolean v) {
		splash.dataLoaded = true;
	}
}
