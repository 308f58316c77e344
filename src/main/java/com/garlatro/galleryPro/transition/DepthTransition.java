/*
 * Fans pages out in depth. Each page is shrunk to 0.6, moved 2*x*scaleXFactor, turned -75 degrees
 * per unit of x and moved back by x*scaleXFactor. Pages at abs(x) >= 2 get scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.GridCell;

public class DepthTransition extends PageTransition {
    public DepthTransition() {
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
        v.rotation = 0;

        // For example, x = 0.5 moves by scaleXFactor, turns -37.5 degrees, then moves
        // -0.5*scaleXFactor.
        v.offset.scale(0.6f, 0.6f, 1).translate(x * 2 * config.scaleXFactor, -y * 2, 0).rotateY(-75*x).translate(-x * config.scaleXFactor, 0, 0);

        v.scaleY = ((x < 2) && (x > -2)) ? 1 : 0;

        return v;
    }

    /**
     * Shifts y by -(1-scaleX)/scaleX, so scaleX 0.5 gives a shift of -1.
     */
    @Override
    public void applyFrameHook(GridCell cell, ViewTransform v) {
        v.offset.translate(0, -((1 - v.scaleX) / v.scaleX), 0);
    }

}
