/*
 * Stacks pages along a logarithmic curve in y, mirrored by the sign of x. Each page moves in z by
 * plus or minus 8*(x+y), minus 2, minus position.value.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class LogSwirlTransition extends PageTransition {
    public LogSwirlTransition() {
        wrapAround = true;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = false;
        stepFactor = -1;
        groupSize = 1;
        minOffset = -2f;
        maxOffset = 5f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        float ty;
        float rz;
        float depth;

        // For example, x = -1, y = 0 and scaleXFactor 1 give ty ≈ -2.77, rz = -8 and depth = -10;
        // x = 1 gives the same depth with y = +2.77.
        ty = ((float) Math.log(Math.abs(x)+1)*2 + y*y*0.75f)*-config.scaleXFactor*2;
        rz = (x + y)*8;
        depth = (x < 0 ? rz : -rz) - 2;

        v.rotation = depth;
        v.offset.translate(0, x < 0 ? ty : -ty, depth - position.value);

        return v;
    }

}
