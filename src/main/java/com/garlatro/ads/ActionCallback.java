/*
 * Adapts the billing library's PurchaseListener so that a finished purchase is handed on to
 * UpgradeActivity.onPurchaseCompleted.
 */
package com.garlatro.ads;

import com.garlatro.billing.core.PurchaseListener;

class ActionCallback implements PurchaseListener {
	final UpgradeActivity activity;

	ActionCallback(final UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.onPurchaseCompleted();
	}
}
