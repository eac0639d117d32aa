/*
 * Shows a rating prompt whose positive button hands the context to RateListener; the remind button
 * has no listener, so it only closes the dialog.
 */
package com.dordatro.hisnAlMuslim.d;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.dordatro.hisnAlMuslim.R;

public class RateDialog {
    public static void show(Context context) {
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.rateTitle)
                .setMessage(R.string.rateText)
                .setPositiveButton(R.string.rateApp, new RateListener(context))
                .setNeutralButton(R.string.btnRemind, null).create().show();
    }
}
