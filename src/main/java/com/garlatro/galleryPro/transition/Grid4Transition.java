/*
 * Lays pages out in a four-column grid at quarter size. index % 4 picks the column around middle
 * 1.5, and x minus that column, over 4, picks the row. Rows beyond 2.5 either way get scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class Grid4Transition extends GridTransition {

    public Grid4Transition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        stepFactor = 8;
        groupSize = 4;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        v.rotation = 0;
        float columns = 4;
        float gridMiddle = 1.5f;

        // For example, index 6 at x = 10 gives yGrid = 8/4 - 1.5 = 0.5 and xGrid = 0.5.
        float yGrid = (x - index % columns) / columns - gridMiddle;
        float xGrid = index % columns - gridMiddle;
        if ((yGrid < -2.5) || (yGrid > 2.5)) {
            v.scaleY = 0;
        }
        v.offset.scale((1 / columns), (1 / columns), 1).translate(xGrid * 2 * config.scaleXFactor, -yGrid * 2, 0).scale(0.98f, 0.98f, 1);

        return v;
    }

}
