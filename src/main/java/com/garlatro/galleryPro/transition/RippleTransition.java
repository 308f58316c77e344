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
        float f1 = Math.abs(x) + Math.abs(y);
        float f2 = Math.abs(x - Math.round(x)) + Math.abs(y - Math.round(y));

        float d1 = Math.max(Math.abs(x), Math.abs(y));
        // fx reaches 0 at distance 0.8, so rz bottoms out at -8 from there on.
        float fx = 1f - Math.min(1f, d1*1.25f);

        float rz = (1-fx*fx) * -8;
        v.rotation = rz;

        float zx = x * 2 * config.scaleXFactor;
        float zy = -y * 2;

        v.offset.translate(zx, zy, rz);

        // Like applyAlphaFalloff but without dividing by f1. Example: x = 0.9 gives 8*0.1 = 0.8.
        v.scaleY *= f1 < 0.5f ? 1 : Math.min(1f, 8*f2);

        return v;
    }

}
