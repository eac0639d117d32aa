/*
 * Stand-in for the ad SDK's AdView: a plain view that the app's layout can hold. It loads and
 * shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This body is empty, unlike the SDK's AdView, which requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
