/*
 * Wraps pages over a sphere of radius 1.01. The larger offset times PI becomes d, and the page
 * moves by sin(d) along atan2(-y, x) and by 2*(cos(d)-1) in z. Pages at one unit or more shift
 * aside with scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class SphereTransition extends PageTransition {
    public SphereTransition() {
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
        float az, d, dx, dy, angle;
        float radius = 1.01f;

        d = Math.max(Math.abs(x), Math.abs(y));
        if (d >= 1) {
            shiftX(x, v);
            v.scaleY = 0;
            return v;
        }

        d = (float) (d * Math.PI);

        angle = (float) Math.atan2(-y, x);

        az = (float) (2 * (Math.cos(d) - 1));

        dx = (float) (Math.cos(angle) * Math.sin(d) * radius * config.scaleXFactor);
        dy = (float) (Math.sin(angle) * Math.sin(d) * radius);

        v.offset.translate(dx, dy, az);
        v.rotation = az;

        // For example, an offset of 0.9 gives cos ≈ -0.95, so scaleY shrinks to about a tenth; up
        // to an offset of 2/3 the factor stays 1.
        v.scaleY *= Math.min(1, 2 * (Math.cos(d) + 1));

        return v;

    }

}
