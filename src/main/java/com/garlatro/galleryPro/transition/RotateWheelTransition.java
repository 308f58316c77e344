/*
 * Places pages on a ring of radius 5 at 22.5 degrees per unit of x. Each page is lifted by -x/5,
 * offset in z by position.value and turned to face along the ring. resolveTarget applies the
 * opposite y turn to a new Matrix built from the cell's offset.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.GridCell;
import com.garlatro.galleryPro.math.Matrix;

public class RotateWheelTransition extends CircularTransition {
    public RotateWheelTransition() {
        wrapAround = false;
        flipSides = true;
        fadeEnabled = true;
        keepOrder = true;
        reverseIndex = true;
        stepFactor = 2;
        groupSize = 1;
        minOffset = -15f;
        maxOffset = 15f;
    }

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        float degree = (360f/16)*x;
        float angle = (degree-90)*(PI/180);
        float r = 5f;
        float ox = 0;
        float oz = 5;
        float fx = (float) ((ox + r*Math.cos(angle)) * config.scaleXFactor);
        // For example, x = 1 gives degree 22.5, angle -67.5 degrees, fx ≈ 1.91*scaleXFactor and fz
        // ≈ -0.38.
        float fz = (float) -(oz + r*Math.sin(angle));

        // fz lies between -10 and 0, so only sin(angle) < 0 keeps scaleY 1. For example, x = 4
        // gives fz = -5 and therefore 0.4.
        if ((fz < oz) && (fz > -oz)) {
            v.scaleY = 1;
        } else {
            v.scaleY = 0.4f;
        }

        float rz = config.scaleXFactor*fz - 15;
        v.rotation = rz;

        v.offset.translate(fx, -x/5, rz - position.value).rotateY(degree).scale(0.85f, 0.85f, 0);

        return v;
    }

    @Override
    public Matrix resolveTarget(GridCell cell, ViewState state) {
        // Turns the cell's offset back by the 22.5 degrees of y rotation per unit of cell.x that
        // transform turned it.
        Matrix offset = new Matrix(cell.transform.offset);
        offset.rotateY(-(360f/16) * cell.x);
        return offset;
    }
}
