/*
 * Runs FlipBaseTransition's transform first, then adds 180 degrees of y turn per unit of x and 180
 * degrees of x turn per unit of y.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

public class TiltRotateTransition extends FlipBaseTransition {

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        super.transform(index, x, y, v, state);
        float rotFactor = 180;

        v.offset.rotateY(x * rotFactor).rotateX(y * rotFactor);

        return v;
    }

}
