/*
 * On OK, hides the items captured by the owning confirm task through the activity's hideItems.
 */
package com.garlatro.galleryPro;

import android.content.DialogInterface;

class HideConfirmListener implements DialogInterface.OnClickListener {
	final HideConfirmTask owner;

	HideConfirmListener(HideConfirmTask owner_) {
		owner = owner_;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.hideItems(owner.items);
	}

}
