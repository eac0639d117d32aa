/*
 * Runnable posted by animateDelayed: when it runs, it makes the hidden view visible again and asks
 * the helper to start the chosen pivot animation on it.
 */
package com.dordatro.hisnAlMuslim.e;

import android.view.View;

class DelayedAnimation implements Runnable {
    final AnimationHelper helper;
    final View view;
    final AnimationPivot animation;

    DelayedAnimation(AnimationHelper helper, View view, AnimationPivot animation) {
        this.helper = helper;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        helper.animate(view, animation);
    }
}
