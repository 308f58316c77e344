package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

/**
 * Base of the flip transitions: the pages within one step of the centre stay in place, so that a
 * subclass can turn them there, and fade between whole positions; the others slide off and hide.
 */
public class FlipBaseTransition extends PageTransition {
    public FlipBaseTransition() {
        wrapAround = false;
        flipSides = false;
        fadeEnabled = true;
        keepOrder = false;
        reverseIndex = false;
        stepFactor = 1;
        groupSize = 1;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        // Inclusive bounds, as in FlatSlideTransition: a page at or past ±1 slides off and hides.
        if (x <= -1 || x >= 1 || y <= -1 || y >= 1) {
            shiftX(x, v);
            v.scaleY = 0;
        } else {
            // Example: x = 0.9 keeps 0.89 of its height; x = 0.5, half turned, keeps all of it.
            applyAlphaFalloff(x, y, v);
        }
        return v;
    }
}
