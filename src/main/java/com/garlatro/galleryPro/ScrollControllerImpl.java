/*
 * Swipe detector for the gallery that forwards the key of each finished swipe to the renderer's
 * onMessageKey.
 */
package com.garlatro.galleryPro;

import android.content.Context;

class ScrollControllerImpl extends SwipeDetector {
	final GalleryGLView gallery;
	
	ScrollControllerImpl(GalleryGLView gallery, Context context, GalleryHost host){
		super(context, host);
		this.gallery = gallery;
	}
	
	@Override
	public void onSwipeEnd(int key) {
		gallery.renderer.onMessageKey(key);
	}
}
