/*
 * Maps controller gestures to gallery actions: back goes to the host activity's back handling when
 * an activity exists, and play starts renderer playback through GalleryGLView.play.
 */
package com.garlatro.galleryPro;

class GalleryNavigator extends BaseController {
	final GalleryGLView gallery;

	GalleryNavigator(GalleryGLView gallery, GalleryHost host){
		super(host);
		this.gallery = gallery;
	}

	@Override
	public void onBackGesture() {
		try {
			if (host != null && host.getActivity() != null) {
				host.getActivity().onBackPressed();
			}
		} catch (Throwable t) {
		}
	}

	@Override
	public void onPlayGesture() {
		gallery.play();
	}
}
