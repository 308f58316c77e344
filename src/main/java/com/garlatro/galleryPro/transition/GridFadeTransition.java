/*
 * Builds a three-column grid whose rows move in z by 3 per row of yGrid. All cells are first
 * offset in z by -position.value, and rows with yGrid above 1 get scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class GridFadeTransition extends GridTransition {
    public GridFadeTransition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        useCenter = true;
        stepFactor = 6;
        groupSize = 3;
        minOffset = -2f;
        maxOffset = 4f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        float yGrid = ((x - index % 3) / 3);
        float xGrid = (index % 3 - 1);

        // For example, index 2 at x = 5 gives yGrid = 1 and rz = 3, and the page stays shown
        // because the test is strictly greater than 1.
        float rz = yGrid * 3;
        v.rotation = rz;

        v.offset.translate(0, 0, 0 - position.value).scale(0.33f, 0.33f, 1).translate(xGrid * 2 * config.scaleXFactor, (-yGrid * 2), rz).scale(0.98f, 0.98f, 1);

        v.scaleY = (yGrid > 1) ? 0 : 1;

        return v;
    }

}
