/*
 * After the ad-completion callback, asks the user to confirm the exclude. OK hands off to
 * ExcludeConfirmListener, and Cancel does nothing.
 */
package com.garlatro.galleryPro;

import android.support.v7.app.AlertDialog;

import com.garlatro.R.string;
import com.garlatro.utils.AdCompletionCallback;

class ExcludeConfirmTask implements AdCompletionCallback {
	final GalleryActivity2 activity;

	ExcludeConfirmTask(GalleryActivity2 activity_) {
		activity = activity_;
	}

	public void onComplete() {
		new AlertDialog.Builder(activity)
				.setTitle(string.exclude)
				.setMessage(string.exclude_confirm)
				.setPositiveButton(string.dialog_ok, new ExcludeConfirmListener(this))
				.setNegativeButton(string.cancel, null).show();
	}

}
