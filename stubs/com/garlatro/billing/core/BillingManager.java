/*
 * Stand-in for the app maker's billing library (com.garlatro.billing.core): billing that always
 * answers unpaid. No purchase ever completes; only a test's own call to setAvailableForTest can
 * make billing report itself available.
 */
package com.garlatro.billing.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Billing of the upgrade products. It has no purchase flow: purchase only records the request.
 */
public class BillingManager {
	/** Account type whose accounts can buy, the one the account picker offers. */
	public static final String ACCOUNT_TYPE = "com.google";

	private static boolean available;

	/** Activity whose device accounts are read. */
	final Activity activity;
	/** Told of the billing state by setup. */
	final SkuListener skuListener;

	/** The key handed to setup, or null before setup. */
	public String key;
	/** Account (as passed, i.e. reversed by the caller) of the last purchase request. */
	public String lastAccount;
	/** Subscription flag of the last purchase request. */
	public boolean lastSubscription;
	/** Product key of the last purchase request, or null when none was made. */
	public String lastProductKey;
	/** Helper that would run the purchase flow; it has none. */
	public BillingHelper helper = new BillingHelper();

	/**
	 * Creates billing for the given products (product key to ProductType, in offer order). The
	 * purchase listener is never called, as no purchase completes.
	 */
	public BillingManager(Activity activity, PurchaseListener purchaseListener, SkuListener skuListener, Map products, boolean hasAccountPermission) {
		this.activity = activity;
		this.skuListener = skuListener;
	}

	/**
	 * Whether billing is available, i.e. the app counts as paid. False unless a test set it.
	 */
	public static boolean isAvailable() {
		return available;
	}

	/**
	 * Sets what isAvailable answers; only tests call this.
	 */
	public static void setAvailableForTest(boolean isAvailable) {
		available = isAvailable;
	}

	/**
	 * Keeps the key and reports the billing state to the SkuListener.
	 */
	public void setup(String key) {
		this.key = key;
		skuListener.onStateChanged(isAvailable());
	}

	/**
	 * Returns the names of the device's accounts of type ACCOUNT_TYPE.
	 */
	public List<String> getAccounts() {
		List<String> names = new ArrayList<String>();
		for (Account account : AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE)) {
			names.add(account.name);
		}
		return names;
	}

	/**
	 * Records a purchase request; it never completes and no listener is called.
	 *
	 * @param account the buying account's name (callers pass it reversed)
	 * @param subscription true for a subscription, false for a one-time product
	 * @param productKey the product's key
	 * @param payload not used (callers pass null)
	 * @param callback not used (callers pass null)
	 */
	public void purchase(String account, boolean subscription, String productKey, Object payload, Object callback) {
		lastAccount = account;
		lastSubscription = subscription;
		lastProductKey = productKey;
	}

	/**
	 * Releases billing; the helper is marked disposed.
	 */
	public void dispose() {
		helper.disposed = true;
	}
}
