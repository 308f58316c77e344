/*
 * Scales each page by 1 minus its larger offset, so pages shrink toward nothing as that offset
 * nears one unit. At one unit or more in x or y, a page is shifted sideways with scaleY 0 instead.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class DiamondTransition extends PageTransition {
    public DiamondTransition() {
        wrapAround = false;
        flipSides = false;
        fadeEnabled = true;
        keepOrder = false;
        reverseIndex = false;
        useCenter = true;
        stepFactor = 1;
        groupSize = 1;
        minOffset = -20;
        maxOffset = 20;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        float az = 1 - Math.max(Math.abs(x), Math.abs(y));

        if (az <= 0) {
            shiftX(x, v);
            v.scaleY = 0;
        } else {
            // For example, x = 0.25 and y = -0.5 give az 0.5, which moves the page to
            // (0.25*scaleXFactor, 0.5) at half size.
            float tx = x * config.scaleXFactor;
            float ty = -y;

            v.offset.translate(tx, ty, 0).scale(az, az, 1);
        }
        return v;
    }
}
