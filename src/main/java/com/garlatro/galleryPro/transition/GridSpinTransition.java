/*
 * Builds the same three-column grid moved in z by 3 per row, but with yGrid negated. Rows with x
 * below their column therefore get positive rz and, past 1, scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class GridSpinTransition extends GridTransition {
    public GridSpinTransition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        useCenter = true;
        stepFactor = -6;
        groupSize = 3;
        minOffset = -2f;
        maxOffset = 4f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        // For example, index 1 at x = -2 gives yGrid = 3/3 = 1 and rz = 3.
        float yGrid = (-(x - index % 3) / 3);
        float xGrid = (index % 3 - 1);

        float rz = yGrid*3;
        v.rotation = rz;

        v.offset.translate(0, 0,  0 - position.value).scale(0.33f, 0.33f, 1).translate(xGrid*2*config.scaleXFactor, (-yGrid*2), rz).scale(0.98f, 0.98f, 1);

        v.scaleY = (yGrid > 1) ? 0 : 1;

        return v;
    }

}
