/*
 * Click listener that only closes its dialog; showAbout uses it for the OK button.
 */
package com.dordatro.hisnAlMuslim.e;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
