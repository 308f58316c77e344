/*
 * Drives the upgrade flow of GalleryActivity under Robolectric and checks what its billing object
 * recorded: the last account, the product key and whether it was a subscription. A purchase first
 * explains and requests the "APGA" permission. It then uses the single Google account directly,
 * or, when there are several, starts the system account picker for result and buys with the
 * returned name. When a subclass enables the monthly and yearly products, a dialog of radio
 * buttons shows prices and ownership read from the activity's preferences, and it answers an empty
 * choice with a toast.
 */
package com.garlatro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garlatro.R;
import com.garlatro.billing.core.BillingManager;
import com.garlatro.galleryPro.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Upgrade from the gallery's menu or button: account permission, one account or the picker,
 * the product choice, and billing's purchase; the billing stand-in leaves the app unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	/**
	 * The monthly and yearly keys extend the forever key; the tests store a price under MONTHLY +
	 * "sc5price" and ownership as a boolean under YEARLY itself.
	 */
	static final String FOREVER = "removesc5ads", MONTHLY = FOREVER + "sc5m", YEARLY = FOREVER + "sc5y";

	/** The gallery with all three products offered, as UpgradeActivity lets a subclass choose. */
	public static class ThreePlans extends GalleryActivity {
		public ThreePlans() {
			// Set in the constructor, so both flags hold before the activity is created and builds
			// its dialog.
			monthlyEnabled = yearlyEnabled = true;
		}
	}

	/**
	 * Runs both before and after each test, so no test starts in a paid state or leaves one
	 * behind.
	 */
	@Before
	@After
	public void unpaid() {
		BillingManager.setAvailableForTest(false);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void account(String name) {
		// Registers a "com.google" account with the shadow AccountManager, where the flow looks
		// for Google accounts.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
	}

	private static void clickOk() {
		// The cast is to the support AlertDialog, whose positive button is clicked; the looper
		// drain afterwards runs whatever the click posted.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void menuAsksForTheAccountPermissionThenBuysForeverWithTheOneAccount() {
		account("me@example.com");
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		idle();
		// Menu item 100 starts the upgrade; without the permission, the first thing shown is the
		// explaining dialog.
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(100));
		assertEquals(activity.getString(AdResourceIds.crp_dialog_message), message(ShadowDialog.getLatestDialog()));

		clickOk();
		// After OK the permission is requested, and nothing is bought while it is missing.
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals("APGA", request.requestedPermissions[0]);
		assertNull(activity.billing.lastProductKey);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("APGA");
		// The grant is made in the shadow application, then the result is delivered by hand with
		// the request's own code, which resumes the purchase. The account asserted next is the
		// registered name reversed character by character.
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
		// Only the forever product is on offer, so it is bought without a choice.
		assertEquals("moc.elpmaxe@em", activity.billing.lastAccount);
		assertEquals(FOREVER, activity.billing.lastProductKey);
		assertFalse(activity.billing.lastSubscription);
		// After the purchase billing is still unavailable, so the upgrade button stays visible.
		assertFalse(UpgradeActivity.isBillingAvailable());
		assertEquals(View.VISIBLE, activity.upgradeButton.getVisibility());
	}

	@Test
	public void deniedPermissionExplainsAgainAndSeveralAccountsOpenThePicker() {
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		activity.upgradeButton.performClick();
		Dialog first = ShadowDialog.getLatestDialog();
		// A denial does not end the flow: a new explaining dialog is shown and stays on screen.
		activity.onRequestPermissionsResult(0, new String[] { "APGA" }, new int[] { PackageManager.PERMISSION_DENIED });
		assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("APGA");
		account("one@example.com");
		account("two@example.com");
		// With the permission granted and two accounts, the click starts the account chooser with
		// request code 999 instead of buying.
		activity.upgradeButton.performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(999, picker.requestCode);
		assertTrue(picker.intent.getComponent().getClassName().endsWith("ChooseTypeAndAccountActivity"));
		assertNull(activity.billing.lastProductKey);

		// Returning the chosen name under KEY_ACCOUNT_NAME completes the purchase for that
		// account, again recorded reversed.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "two@example.com"));
		assertEquals("moc.elpmaxe@owt", activity.billing.lastAccount);
		assertEquals(FOREVER, activity.billing.lastProductKey);
	}

	@Test
	public void purchaseDialogOffersThePlansWithTheirPricesAndNeedsAChoice() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("APGA");
		account("me@example.com");
		ThreePlans activity = Robolectric.buildActivity(ThreePlans.class).setup().get();
		// Mode 0 is Context.MODE_PRIVATE; apply writes the preferences before the dialog reads
		// them.
		activity.getPreferences(0).edit().putString(MONTHLY + "sc5price", "2 EUR").putBoolean(YEARLY, true).apply();
		activity.upgradeButton.performClick();
		RadioButton forever = (RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonForever);
		RadioButton yearly = (RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonYearly);
		RadioButton monthly = (RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonMonthly);
		// The price appears in parentheses at the end of the monthly label.
		assertTrue(monthly.getText().toString().endsWith("( 2 EUR ) "));
		assertTrue(forever.isEnabled() && monthly.isEnabled());
		assertFalse("owned", yearly.isEnabled());

		// OK with no radio button checked shows the toast and buys nothing.
		clickOk();
		assertEquals(activity.getString(AdResourceIds.upgrade_dialog_no_select_msg), ShadowToast.getTextOfLatestToast());
		assertNull(activity.billing.lastProductKey);

		// A new dialog is opened for the second attempt.
		activity.upgradeButton.performClick();
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonMonthly)).setChecked(true);
		clickOk();
		assertEquals("moc.elpmaxe@em", activity.billing.lastAccount);
		assertEquals(MONTHLY, activity.billing.lastProductKey);
		// The monthly product is bought as a subscription, while the forever product in the first
		// test was not.
		assertTrue(activity.billing.lastSubscription);
		assertFalse(UpgradeActivity.isBillingAvailable());
	}
}
