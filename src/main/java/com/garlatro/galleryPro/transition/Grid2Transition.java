/*
 * Lays pages out in a two-column grid at half size. index % 2 picks the column, and x minus that
 * column, halved, picks the row. Rows beyond 1.5 either way get scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class Grid2Transition extends GridTransition {

    public Grid2Transition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        stepFactor = 4;
        groupSize = 2;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        v.rotation = 0;

        // For example, index 3 at x = 5 gives yGrid = (5-1)/2 - 0.5 = 1.5 and xGrid = 0.5.
        float yGrid = (x - index % 2) / 2 - 0.5f;
        float xGrid = index % 2 - 0.5f;
        if ((yGrid < -1.5) || (yGrid > 1.5)) {
            v.scaleY = 0;
        }
        v.offset.scale(0.5f, 0.5f, 1).translate(xGrid * 2 * config.scaleXFactor, -yGrid * 2, 0).scale(0.98f, 0.98f, 1);

        return v;
    }

}
