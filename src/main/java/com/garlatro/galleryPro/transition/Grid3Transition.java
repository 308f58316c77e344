/*
 * Lays pages out in a three-column grid at 0.33 scale. index % 3 picks the column, centred on
 * column 1, and x minus that column, over 3, picks the row. Rows beyond 2 either way get scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class Grid3Transition extends GridTransition {

    public Grid3Transition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        stepFactor = 6;
        groupSize = 3;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        v.rotation = 0;
        float columns = 3;
        float gridMiddle = 1;

        // For example, index 4 at x = 7 gives yGrid = 6/3 - 1 = 1 and xGrid = 0.
        float yGrid = (x - index % columns) / columns - gridMiddle;
        float xGrid = index % columns - gridMiddle;
        if ((yGrid < -2) || (yGrid > 2)) {
            v.scaleY = 0;
        }
        v.offset.scale(0.33f, 0.33f, 1).translate(xGrid * 2 * config.scaleXFactor, -yGrid * 2, 0).scale(0.98f, 0.98f, 1);

        return v;
    }

}
