/*
 * Spreads pages 2 units per step and moves them in z by up to -8 as their larger offset grows to
 * 0.8. It uses its own fade step between whole positions.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class RippleTransition extends PageTransition {
    public RippleTransition() {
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
        float distance = Math.abs(x) + Math.abs(y);
        float gridDistance = Math.abs(x - Math.round(x)) + Math.abs(y - Math.round(y));

        float maxDistance = Math.max(Math.abs(x), Math.abs(y));
        // For example, x = 0.4 gives fx = 0.5 and rz = (1-0.25)*-8 = -6; from abs(x) = 0.8 on, rz
        // stays -8.
        float fx = 1f - Math.min(1f, maxDistance*1.25f);

        float rz = (1-fx*fx) * -8;
        v.rotation = rz;

        float tx = x * 2 * config.scaleXFactor;
        float ty = -y * 2;

        v.offset.translate(tx, ty, rz);

        // Like applyAlphaFalloff but without dividing by distance. Example: x = 0.9 gives
        // 8*0.1 = 0.8.
        v.scaleY *= distance < 0.5f ? 1 : Math.min(1f, 8*gridDistance);

        return v;
    }

}
