/*
 * Dialog click listener that ignores the click and its arguments, for a dialog button that needs
 * no further action.
 */
package com.garlatro.ads;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final UpgradeActivity owner;

	NoOpDialogClickListener(final UpgradeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
