/*
 * Click handler for a dialog button that starts a VIEW intent for this app's market details page,
 * built from the context's package name.
 */
package com.dordatro.hisnAlMuslim.d;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the market. If no app handles market: URIs, the failure is only
 * logged.
 */
final class RateListener implements DialogInterface.OnClickListener {
    final Context context;

    RateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (Exception e) {
            // Covers the case where nothing resolves the market URI.
            e.printStackTrace();
        }
    }
}
