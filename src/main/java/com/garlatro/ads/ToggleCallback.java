/*
 * Forwards the billing library's SkuListener state changes to UpgradeActivity, enabling or
 * disabling its upgrade button to match the reported state.
 */
package com.garlatro.ads;

import com.garlatro.billing.core.SkuListener;

class ToggleCallback implements SkuListener {
	final UpgradeActivity activity;

	ToggleCallback(final UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(final boolean isEnabled) {
		activity.setUpgradeButtonEnabled(isEnabled);
	}
}
