/*
 * After the ad-completion callback, tells the gallery to hide its hidden albums.
 */
package com.garlatro.galleryPro;

import com.garlatro.utils.AdCompletionCallback;

class RefreshTask implements AdCompletionCallback {
	final GalleryActivity2 activity;

	RefreshTask(GalleryActivity2 activity_) {
		activity = activity_;
	}

	public void onComplete() {
		activity.host.gallery.hideHiddenAlbums();
	}

}
