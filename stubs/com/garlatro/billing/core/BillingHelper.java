/*
 * Stand-in for the app maker's billing library (com.garlatro.billing.core): the helper that runs
 * a purchase flow. The stand-in has no purchase flow, so it consumes no activity result.
 */
package com.garlatro.billing.core;

import android.content.Intent;

/**
 * Purchase flow helper of BillingManager.
 */
public class BillingHelper {
	/** Set once its BillingManager is disposed. */
	public boolean disposed;

	/**
	 * Offers an activity result to the purchase flow. Returns true when the result belonged to it;
	 * with no purchase flow running, that is never the case.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
