/*
 * Turns a view click into UpgradeActivity.startUpgrade; the cast gives null the MenuItem type, so
 * the call resolves to that parameter type.
 */
package com.garlatro.ads;

import android.view.MenuItem;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final UpgradeActivity activity;

	MenuClickListener(final UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startUpgrade((MenuItem) null);
	}
}
