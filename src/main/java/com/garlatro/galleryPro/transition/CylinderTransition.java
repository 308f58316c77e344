/*
 * Places pages on a ring of radius 5 centred 5 units back, at 22 degrees per unit of x. Each page
 * is then lifted, offset in z by position.value, turned to face along the ring and shrunk to 0.85.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class CylinderTransition extends CircularTransition {
    public CylinderTransition() {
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
        // 360/16 is integer division and gives 22, so x = 1 yields 22 degrees and an angle of
        // about -1.19 radians.
        float degree = (360/16)*x;
        float angle = (degree-90)*(PI/180);
        float r = 5f;
        float ox = 0;
        float oz = 5;
        float fx = (float) ((ox + r*Math.cos(angle)) * config.scaleXFactor);
        float fz = (float) -(oz + r*Math.sin(angle));
        float fy = -(x/5)/(float) Math.abs(Math.sin(angle));

        // fz always lies between -10 and 0, so this test comes down to sin(angle) < 0. For
        // example, x = 0 gives fz = 0 and scaleY 1.
        if ((fz < oz) && (fz > -oz)) {
            v.scaleY = 1;
        } else {
            v.scaleY = 0.4f;
        }

        float rz = config.scaleXFactor*fz - 15;
        v.rotation = rz;

        v.offset.translate(fx, fy, rz - position.value).rotateY(degree).scale(0.85f, 0.85f, 0);

        return v;
    }

}
