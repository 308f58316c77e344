/*
 * Turns pages like cube faces from their x and y offsets. Inside the open unit square, a page
 * rotates 120 degrees per unit about a pivot beside it. Pages further out are shifted sideways and
 * given scaleY 0.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class CubeTransition extends PageTransition {
    public CubeTransition() {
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
        if (x <= -1 || x >= 1 || y <= -1 || y >= 1) {
            shiftX(x, v);
            v.scaleY = 0;
        } else {
            // The pivot side follows the sign of x: x = 0.5 gives ox = -scaleXFactor and a -60
            // degree y turn.
            float ox = (x <= 0 ? 1 : -1) * config.scaleXFactor;
            float oy = (y <= 0 ? -1 : 1);

            // rotate around the cube edge nearest to the page
            v.offset.translate(-ox, -oy, 0).rotateY(-120*x).rotateX(-120*y).translate(ox, oy, 0);
        }
        return v;
    }

}
