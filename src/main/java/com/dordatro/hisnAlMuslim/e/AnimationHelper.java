/*
 * Plays pivot animations from the app's animation resources on views through one shared instance.
 * animate loads the resource that matches the pivot and starts it at once. animateDelayed first
 * hides the view, then posts a DelayedAnimation that shows the view again and calls animate once
 * the delay has passed.
 */
package com.dordatro.hisnAlMuslim.e;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dordatro.hisnAlMuslim.R;

public class AnimationHelper {
    /**
     * Created on the first getInstance call, it keeps that call's context, and contexts passed
     * later are ignored.
     */
    private static AnimationHelper instance = null;
    private Context context;

    private AnimationHelper(Context context) {
        this.context = context;
    }

    private int getAnimationRes(AnimationPivot animationPivot) {
        // Stays 0 only through the default branch, which neither current constant reaches.
        int anim = 0;

        switch (animationPivot) {
            case PIVOT_FROM_MIDDLE:
                anim = R.anim.pivot_from_middle;
                break;
            case PIVOT_TO_MIDDLE:
                anim = R.anim.pivot_to_middle;
                break;
            default:
                break;
        }

        return anim;
    }

    public static AnimationHelper getInstance(Context context) {
        if (instance == null) instance = new AnimationHelper(context);

        return instance;
    }

    public void animate(View view, AnimationPivot animationPivot) {
        view.startAnimation(AnimationUtils.loadAnimation(context, getAnimationRes(animationPivot)));
    }

    public void animateDelayed(View view, AnimationPivot animationPivot, int duration) {
        view.setVisibility(View.INVISIBLE);
        // duration is the delay in milliseconds before the animation starts; the view stays
        // invisible until then.
        view.postDelayed(new DelayedAnimation(this, view, animationPivot), duration);
    }
}
