package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

/**
 * Single-page transition: pages swing around the y axis with a sine wave sideways and fade between
 * positions.
 */
public class WaveTransition extends PageTransition {
    public WaveTransition() {
        wrapAround = false;
        flipSides = false;
        fadeEnabled = true;
        keepOrder = false;
        reverseIndex = false;
        useCenter = true;
        stepFactor = 1;
        groupSize = 1;
        minOffset = -20f;
        maxOffset = 20f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        // x2 reaches the clamp at |x| = 1/1.75 ≈ 0.57, so the wave ends before the next page
        // settles.
        float x2 = x*1.75f;
        float fx = 1-Math.min(1, Math.abs(x));
        float fx2 = Math.min(1, Math.abs(x2));
        float fx2i = 1-fx2;
        float fy = Math.min(1, Math.abs(y));
        float fyi = 1-fy;

        // Left pages turn one way and right pages the other. The size of the turn is 90 at x = 0
        // and 80 once |x| >= 1.
        float turn = (x < 0 ? 1 : -1) * (80f+10f*fx);
        turn += x * 10;

        float scx = Math.max(1, config.scaleXFactor);
        float depth = -3f*scx + Math.max(0, 1-fx2)*config.scaleXFactor;
        float drift = x * 0.125f * config.scaleXFactor;
        // The sine input is clamped to [-1, 1], so tx makes one swing only. The vertical offset
        // damps it through fyi.
        float tx = (float) (drift + 0.25*Math.sin((float) Math.PI*Math.max(-1, Math.min(1, x2)))*config.scaleXFactor*fyi);

        // depth blends between the horizontal and the vertical falloff
        depth = depth * Math.min(1, Math.abs(x2)) * fyi + depth * fy;
        v.rotation = depth;

        float ty = -2.1f*y;

        // At x = y = 0 the y rotation is zero. It reaches the full turn once |x2| hits 1 or the
        // page is fully offset in y.
        v.offset.translate(tx, ty, depth).rotateY(turn*(1-fx2i*fx2i)*fyi + turn*fy).translate((x < 0 ? Math.max(-1, x2) : Math.min(1, x2)) * config.scaleXFactor, 0, 0);

        applyAlphaFalloff(x, y, v);

        return v;
    }

}
