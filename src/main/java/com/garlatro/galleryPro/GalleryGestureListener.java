/*
 * Turns GestureDetector callbacks into gallery actions. A down stops the slideshow and repeat,
 * drags and flings move the view unless a pinch is in progress, and taps and long presses go to
 * the renderer after halting any fling. Every callback catches all exceptions and reports the
 * event as consumed.
 */
package com.garlatro.galleryPro;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GalleryGLView gallery;

    GalleryGestureListener(final GalleryGLView gallery){
        this.gallery = gallery;
    }

	@Override
	public boolean onDown(final MotionEvent motionEvent) {
		try {
			gallery.renderer.stopRepeat();
            gallery.renderer.setSlideshowOn(false);
        } catch (Throwable e) {
        }

		return true;
	}

	@Override
	public boolean onScroll(final MotionEvent start, final MotionEvent end,
			float offsetX, float offsetY) {

		try {
			if (!gallery.scaling && gallery.renderer.canDraw()) {
				gallery.overScroller.forceFinished(true);
				gallery.renderer.stopAutoPlay();

				// GestureDetector distances are the previous position minus the current one, and
				// they are used directly as scroll deltas.
				gallery.scrollDeltaX = offsetX;
				gallery.scrollDeltaY = offsetY;

				gallery.applyScroll();
			}
		} catch (Throwable e) {
        }

		return true;
	}

	@Override
	public boolean onFling(final MotionEvent start, final MotionEvent end,
			float velocityX, float velocityY) {

		try {
			if (!gallery.scaling && gallery.renderer.canNavigate()) {
				gallery.renderer.setSlideshowOn(false);
				// Velocities are negated so the fling moves in the same sense as the drag deltas
				// in onScroll.
				gallery.startFling((int) -velocityX, (int) -velocityY);
			}
		} catch (Throwable e) {
		}

		return true;
	}
	
	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
		try {
			gallery.overScroller.forceFinished(true);
			gallery.renderer.onTouchUp(motionEvent);
		} catch (Throwable e) {
		}

		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent motionEvent) {
		try {
			gallery.overScroller.forceFinished(true);

			// When the renderer does not take the double tap, a double-tap zoom target with scale
			// 1.0 is set instead.
			if (!gallery.renderer.onTouchMove(motionEvent)) {
				gallery.applyZoom(true, 1.0f);
			}
		} catch (Throwable e) {
		}

		return true;
	}

    @Override
	public void onLongPress(MotionEvent motionEvent) {
		try {
			gallery.overScroller.forceFinished(true);
			gallery.renderer.onTouchEvent(motionEvent);
		} catch (Throwable e) {
		}
	}
}
