/*
 * Checks network connectivity off the main thread for ActivityDetail; then, back on the main
 * thread, it loads an ad into the activity's adView when online or hides that view when offline.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.os.AsyncTask;
import android.view.View;

import com.dordatro.hisnAlMuslim.e.AppUtils;

class DetailLoadTask extends AsyncTask<Void, Void, Boolean> {

	final ActivityDetail detail;

	DetailLoadTask(final ActivityDetail activity) {
		this.detail = activity;
	}

	@Override
	protected Boolean doInBackground(final Void... params) {
		return AppUtils.isOnline(detail);
	}

	@Override
	protected void onPostExecute(final Boolean connected) {

		if (connected) {
			AppUtils.loadAd(detail.adView);
		} else {
			detail.adView.setVisibility(View.GONE);
		}
	}
}
