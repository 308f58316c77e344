/*
 * After the ad-completion callback, shows an unhide confirmation for a fixed item list. OK passes
 * that list to UnhideConfirmListener, and Cancel just closes the dialog.
 */
package com.garlatro.galleryPro;

import android.support.v7.app.AlertDialog;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.R.string;
import com.garlatro.utils.AdCompletionCallback;

import java.util.List;

class UnhideConfirmTask implements AdCompletionCallback {
	final GalleryActivity2 activity;
	/**
	 * Captured at construction, so later selection changes don't alter what gets unhidden.
	 */
	final List<MediaItem> items;

	UnhideConfirmTask(GalleryActivity2 activity_, List<MediaItem> items_) {
		activity = activity_;
		items = items_;
	}

	public void onComplete() {
		String message = activity.context.getString(string.unhide_confirm);
		new AlertDialog.Builder(activity).setTitle(string.unhide).setMessage(message)
				.setPositiveButton(string.dialog_ok, new UnhideConfirmListener(this))
				.setNegativeButton(string.cancel, null).show();
	}

}
