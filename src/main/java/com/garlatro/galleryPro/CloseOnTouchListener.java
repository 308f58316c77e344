/*
 * Closes the image activity on the first touch of the view it is attached to, and consumes the
 * event.
 */
package com.garlatro.galleryPro;

import android.view.MotionEvent;
import android.view.View;

class CloseOnTouchListener implements View.OnTouchListener {
    final ImageViewActivity activity;

    CloseOnTouchListener(ImageViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        activity.finish();
        return true;
    }
}
