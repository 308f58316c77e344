/*
 * Lines pages up in depth. Each page is shrunk to 0.6, raised 0.8, turned up to 45 degrees and
 * moved -abs(x)*scaleXFactor in z. The frame hook then adds a y correction based on scaleX.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.GridCell;

public class DepthRotateTransition extends PageTransition {
    public DepthRotateTransition() {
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
        v.rotation = -Math.abs(x)*config.scaleXFactor;

        // x is clamped to [-1, 1] only for the turn: x = 1.5 turns -45 degrees but still moves
        // -1.5*scaleXFactor in z.
        v.offset.scale(0.6f, 0.6f, 1).translate(0, 0.8f, 0).rotateY(Math.min(1, Math.max(-1, x))*-45).translate(0, 0, v.rotation);

        v.scaleY = ((x < 2) && (x > -2)) ? 1 : 0;

        return v;
    }

    @Override
    public void applyFrameHook(GridCell cell, ViewTransform v) {
        v.offset.translate(0, -((1 - v.scaleX) / v.scaleX), 0);
    }

}
