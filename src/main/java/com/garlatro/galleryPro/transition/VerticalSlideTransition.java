/*
 * Moves each page 2*x units along y, using its horizontal offset x and ignoring y. Nothing is
 * hidden or faded in this transform.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class VerticalSlideTransition extends PageTransition {
    public VerticalSlideTransition() {
        wrapAround = true;
        flipSides = false;
        fadeEnabled = true;
        keepOrder = false;
        reverseIndex = false;
        stepFactor = -1;
        groupSize = 1;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        // For example, x = -1.5 gives a y translation of -3.
        shiftY(x, v);
        return v;
    }

}
