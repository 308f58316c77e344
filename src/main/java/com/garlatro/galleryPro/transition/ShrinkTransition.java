/*
 * Pages with x between -1 and 0 shrink in scaleY and move in z. Other pages shift by
 * 2*x*scaleXFactor, and those at one unit or more get scaleY 0. Fading is disabled.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class ShrinkTransition extends PageTransition {
    public ShrinkTransition() {
        wrapAround = false;
        flipSides = false;
        fadeEnabled = false;
        keepOrder = false;
        reverseIndex = false;
        stepFactor = 1;
        groupSize = 1;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        if (-1 < x && x < 0) {
            // For example, x = -0.25 gives scaleY 0.75 and a z move of -0.5.
            v.scaleY = 1f + x;
            v.offset.translate(0, 0, x * 2);
        } else {
            shiftX(x, v);

            if (x <= -1 || x >= 1) v.scaleY = 0;

        }

        return v;
    }

}
