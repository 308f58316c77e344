/*
 * Tilts pages 180 degrees per unit of x and y while moving them in z by -r*(scaleXFactor+1). r
 * grows from 0 at the centre to 1 at one unit on either axis. The shared fade applies unless
 * config.changed is set.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class TiltTransition extends PageTransition {
    public TiltTransition() {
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
        float r = 1 - (1-Math.abs(x))*(1-Math.abs(y));

        // For example, x = 0.5 and y = 0 give r = 0.5, depth = -0.5*(scaleXFactor+1), and tx =
        // -depth/2.
        float depth = -r*(config.scaleXFactor+1);
        float tx = x < 0 ? (depth/2) : -(depth/2);

        float rotFactor = 180;

        v.rotation = depth;
        v.offset.translate(tx, 0, depth).rotateY(x * rotFactor).rotateX(y * rotFactor);

        if (!config.changed) applyAlphaFalloff(x, y, v);

        return v;
    }

}
