package com.garlatro.ads;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the app's activities: holds the context and the upgrade button state that
 * UpgradeActivity and its helpers read, and shows simple messages. Subclasses set the upgrade
 * button flags before super.onCreate runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
	/** This activity as a context, set at the start of onCreate. */
	public Context context;
	/** Whether the upgrade button is used at all. */
	public boolean showUpgradeButton;
	/** Keeps the upgrade button hidden even while billing is unavailable. */
	public boolean hideUpgradeButton;
	/** The on-screen upgrade button, or null when the screen has none. */
	public View upgradeButton;
	/** Title of the error messages. */
	public String errorTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
	}

	/**
	 * Shows a dialog with the given message and title and an OK button that closes it.
	 */
	public void showMessage(String msg, String title) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton(AdResourceIds.dialog_ok, null).show();
	}

	/**
	 * Runs once the account permission is granted.
	 */
	public abstract void onPermissionGranted();

	/**
	 * Returns the key handed to the billing setup.
	 */
	public abstract String getBillingKey();

	/**
	 * Billing's purchase finished: the options menu is prepared again, so the upgrade item goes
	 * once the product is owned, and the upgrade button is hidden.
	 */
	public void onPurchaseCompleted() {
		invalidateOptionsMenu();
		if (upgradeButton != null) {
			upgradeButton.setVisibility(View.GONE);
		}
	}
}
