/*
 * Fling contract: fling starts a motion from two velocities, and step advances it by one frame.
 */
package com.garlatro.galleryPro;

interface FlingScroller {
	public void step();
	public void fling(int velocityX, int velocityY);
}
