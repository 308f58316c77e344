/*
 * Drives a fling with the view's OverScroller: fling clears the running totals and starts a
 * clamped fling from the origin, and step applies each frame's increment until the scroller stops,
 * then clears flinging and resumes slideshow and scrolling.
 */
package com.garlatro.galleryPro;

class FlingScrollerImpl implements FlingScroller {
	final GalleryGLView gallery;

    FlingScrollerImpl(GalleryGLView gallery) {
		this.gallery = gallery;
	}

	@Override
	public void fling(int velocityX, int velocityY) {
		gallery.totalScrollX = 0;
		gallery.totalScrollY = 0;

		int effectiveVelocityX = Math.max(-30000, Math.min(velocityX, 30000));
		int effectiveVelocityY = Math.max(-30000, Math.min(velocityY, 30000));

		gallery.overScroller.fling(0, 0, effectiveVelocityX, effectiveVelocityY, -50000, 50000, -50000, 50000);
	}

	@Override
	public void step() {
		if (!gallery.overScroller.isFinished() && gallery.overScroller.computeScrollOffset()) {

			// The current position minus the start minus the total already applied is the new
			// increment: curr 120 then 200 gives deltas 120 and 80.
			gallery.scrollDeltaX = gallery.overScroller.getCurrX() - gallery.overScroller.getStartX() - gallery.totalScrollX;
			gallery.totalScrollX += gallery.scrollDeltaX;

			gallery.scrollDeltaY = gallery.overScroller.getCurrY() - gallery.overScroller.getStartY() - gallery.totalScrollY;
			gallery.totalScrollY += gallery.scrollDeltaY;

			gallery.applyScroll();
		} else {
			gallery.flinging = false;
			gallery.renderer.setSlideshowOn(true);
			gallery.renderer.resumeScroll();
		}
	}
}
