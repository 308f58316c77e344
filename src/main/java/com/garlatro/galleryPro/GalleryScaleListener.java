/*
 * Feeds pinch gestures to the renderer's zoom and keeps gallery.scaling true between begin and
 * end, which blocks drags and flings in GalleryGestureListener.
 */
package com.garlatro.galleryPro;

import android.view.ScaleGestureDetector;

class GalleryScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final GalleryGLView gallery;

	GalleryScaleListener(final GalleryGLView gallery){
		this.gallery = gallery;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		gallery.renderer.beginZoom();
		gallery.scaling = true;
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		gallery.renderer.endZoom();
		gallery.scaling = false;
	}

	@Override
	public boolean onScale(final ScaleGestureDetector detector) {
		try {
			gallery.applyZoom(false, detector.getScaleFactor());
		} catch (Throwable e) {
		}

		// Returning false leaves the event unhandled, so getScaleFactor keeps accumulating from
		// the start of the gesture.
		return false;
	}
}
