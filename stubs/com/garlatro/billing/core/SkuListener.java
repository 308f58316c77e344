/*
 * Stand-in for the app maker's billing library (com.garlatro.billing.core): billing state listener.
 */
package com.garlatro.billing.core;

/**
 * Told of billing's state: isEnabled is true when billing is available.
 */
public interface SkuListener {
	void onStateChanged(boolean isEnabled);
}
