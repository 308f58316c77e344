/*
 * Checks under Robolectric how GalleryActivity holds back a menu task behind a Unity ad while
 * billing reports the app unpaid. Each test first marks the app unpaid and creates a hidden album
 * holding one image on shared storage. It then builds the activity, drains the main looper, and
 * selects menu item 5. In the unpaid case the test checks what UnityAdsHelper recorded and needs a
 * second looper drain before the PIN lock starts; in the paid case the lock has already started.
 */
package com.garlatro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.garlatro.billing.core.BillingManager;
import com.garlatro.galleryPro.GalleryActivity;
import com.garlatro.pinlocklib.PinLockActivity;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * While the app is unpaid a menu task runs only after an ad has finished; once paid it runs
 * at once with no ad. The task here is the hidden albums' PIN lock (menu 5).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Before
	public void hiddenAlbum() throws Exception {
		// Reuses the @After method so every test starts unpaid, since the state set through the
		// static setAvailableForTest would otherwise carry over from an earlier test.
		unpaid();
		File album = new File(Environment.getExternalStorageDirectory(), ".hidden/Secret");
		album.mkdirs();
		// An empty file is enough for the album to be listed; its stream is closed at once.
		new FileOutputStream(new File(album, "s.png")).close();
	}

	@After
	public void unpaid() {
		BillingManager.setAvailableForTest(false);
	}

	/** Starts the launcher and picks menu 5, offered as a hidden album exists. */
	private static GalleryActivity startAndPickMenu5() {
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		// Runs work posted during setup before the options menu is read.
		shadowOf(Looper.getMainLooper()).idle();
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(5));
		return activity;
	}

	@Test
	public void unpaidTaskRunsAfterTheAdFinished() {
		GalleryActivity activity = startAndPickMenu5();
		// The ad path ran: the helper holds this activity and the game id from the app's
		// resources, and an ad is ready.
		assertSame(activity, UnityAdsHelper.currentActivity);
		assertEquals(activity.getString(AdResourceIds.unity_game_id), UnityAdsHelper.gameId);
		assertTrue(UnityAds.isReady());
		assertNull("the ad is still playing", shadowOf(activity).getNextStartedActivityForResult());

		// Draining the looper again lets the ad finish; only then is the lock started for result,
		// with request code 1030.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult lock = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PinLockActivity.class.getName(), lock.intent.getComponent().getClassName());
		assertEquals(1030, lock.requestCode);
	}

	@Test
	public void paidTaskRunsAtOnceWithNoAd() {
		BillingManager.setAvailableForTest(true);
		GalleryActivity activity = startAndPickMenu5();
		// No ad was involved, the upgrade button is hidden, and the lock is already started
		// without a further looper drain.
		assertNotSame(activity, UnityAdsHelper.currentActivity);
		assertEquals(View.GONE, activity.upgradeButton.getVisibility());
		ShadowActivity.IntentForResult lock = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PinLockActivity.class.getName(), lock.intent.getComponent().getClassName());
	}
}
