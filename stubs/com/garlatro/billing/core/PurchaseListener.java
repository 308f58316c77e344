/*
 * Stand-in for the app maker's billing library (com.garlatro.billing.core): purchase listener.
 */
package com.garlatro.billing.core;

/**
 * Told when a purchase has finished.
 */
public interface PurchaseListener {
	void onFinished();
}
