/*
 * Leaves pages inside the open unit square where they are. Pages at or beyond one unit in x or y
 * are moved aside by 2*x*scaleXFactor and given scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class FlatSlideTransition extends PageTransition {
    public FlatSlideTransition() {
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
        // Either y alone or x can trigger this branch, but the shift always uses only x.
        if (x <= -1 || x >= 1 || y <= -1 || y >= 1) {
            shiftX(x, v);
            v.scaleY = 0;
        } else {
            v.offset.translate(0, 0, 0);
        }

        return v;
    }
}
