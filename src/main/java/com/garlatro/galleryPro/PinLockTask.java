/*
 * After the ad-completion callback, starts PinLock with the name of HashAlgorithm.SHA.
 */
package com.garlatro.galleryPro;

import com.garlatro.pinlocklib.PinLock;
import com.garlatro.utils.AdCompletionCallback;

class PinLockTask implements AdCompletionCallback {
	final GalleryActivity2 activity;

	PinLockTask(GalleryActivity2 activity_) {
		activity = activity_;
	}

	public void onComplete() {
		PinLock.start(activity, HashAlgorithm.SHA.name());
	}

}
