/*
 * On OK, unhides the items captured by the owning confirm task through the activity's unhideItems.
 */
package com.garlatro.galleryPro;

import android.content.DialogInterface;

class UnhideConfirmListener implements DialogInterface.OnClickListener {
	final UnhideConfirmTask owner;

	UnhideConfirmListener(UnhideConfirmTask owner_) {
		owner = owner_;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.unhideItems(owner.items);
	}

}
