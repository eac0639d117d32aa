/*
 * Names the two pivot animations that AnimationHelper maps to resources.
 */
package com.dordatro.hisnAlMuslim.e;

public enum AnimationPivot {
    PIVOT_FROM_MIDDLE(0), PIVOT_TO_MIDDLE(1);

    private final int value;

    private AnimationPivot(int value) {
        this.value = value;
    }
}
