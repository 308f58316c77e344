package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;

/**
 * Base of the flip transitions: as in FlatSlideTransition, the pages within one step of the centre
 * stay in place, so that a subclass can turn them there, and the others slide off and hide; the
 * ones in place fade between whole positions.
 */
public class FlipBaseTransition extends FlatSlideTransition {

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        super.transform(index, x, y, v, state);
        if (v.scaleY > 0) {
            // Example: x = 0.9 keeps 0.89 of its height; x = 0.5, half turned, keeps all of it.
            applyAlphaFalloff(x, y, v);
        }
        return v;
    }
}
