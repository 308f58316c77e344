/*
 * When the exclude dialog is confirmed, excludes the gallery's selected items and then shows a
 * tips dialog with a single OK button.
 */
package com.garlatro.galleryPro;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.garlatro.R.string;

class ExcludeConfirmListener implements DialogInterface.OnClickListener {
	final ExcludeConfirmTask owner;

	ExcludeConfirmListener(ExcludeConfirmTask owner_) {
		owner = owner_;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Acts on whatever is selected at click time, not on a list captured earlier.
		owner.activity.host.gallery.excludeSelected();
		new AlertDialog.Builder(owner.activity).setTitle(string.tips)
				.setMessage(string.excluded_tips)
				.setPositiveButton(string.dialog_ok, null).show();
	}

}
