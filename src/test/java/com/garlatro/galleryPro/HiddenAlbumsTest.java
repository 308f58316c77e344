/*
 * Exercises the hidden-albums flow through the gallery's options menu. Setup writes a "Secret"
 * album under Paths.hiddenFolder. Menu item 5 starts the PIN lock for a result with request code
 * 1030, and the lock's result is handed back to the activity, after which the renderer lists the
 * hidden album. Item 6 hides it again. The helpers idle the main looper between steps, because
 * building the menu, starting the lock and reloading run as posted work.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.garlatro.galleryPro.data.Paths;
import com.garlatro.pinlocklib.PinLockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Hidden albums are shown behind the PIN lock (menu 5) and hidden again (menu 6).
 */
@RunWith(RobolectricTestRunner.class)
public class HiddenAlbumsTest {
	GalleryActivity activity;
	GalleryRenderer gallery;
	String secret;

	@Before
	public void start() throws Exception {
		MediaRows.install();
		MediaRows.add("DCIM/Camera/a.png");
		activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery = activity.host.gallery;
		// The file gets no MediaRows row, so the gallery can find this album only in the folder
		// itself; the loadAlbums call below is what detects it and makes item 5 available.
		File album = new File(Paths.hiddenFolder, "Secret");
		album.mkdirs();
		new FileOutputStream(new File(album, "s.png")).close();
		secret = album.getPath();
		gallery.loadAlbums();
	}

	/** The options menu as AppCompat builds it, prepared for the gallery's state now. */
	private Menu menu() {
		// Menu creation and invalidation are posted to the main looper, so pending work runs
		// before the menu is read.
		idle();
		Menu menu = shadowOf(activity).getOptionsMenu();
		// onPrepareOptionsMenu is called by hand so that items 5 and 6 are added or removed for
		// the gallery's current state.
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks menu 5 and answers the PIN screen with each PIN in turn; returns the screen. */
	private PinLockActivity unlock(String... pins) {
		assertTrue(activity.onOptionsItemSelected(menu().findItem(5)));
		idle(); // the ad finishes, then PinLockTask starts the lock
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// 1030 is the request code the activity answers in onActivityResult; the last test shows
		// that other codes are ignored.
		assertEquals(1030, started.requestCode);
		// The lock is built from the very intent the gallery started, so it gets whatever extras
		// the gallery put in it.
		PinLockActivity lock = Robolectric.buildActivity(PinLockActivity.class, started.intent).setup().get();
		for (String pin : pins) {
			lock.pinField.setText(pin);
			lock.okButton.performClick();
		}
		// Only a finished lock has a result to deliver; after a wrong PIN it stays open and the
		// gallery receives nothing.
		if (lock.isFinishing()) {
			shadowOf(activity).receiveResult(started.intent, shadowOf(lock).getResultCode(), shadowOf(lock).getResultIntent());
		}
		// Handling the result reloads the albums as posted work, so the looper is run once more
		// before returning.
		idle();
		return lock;
	}

	@Test
	public void pinShowsHiddenAlbumsAndMenu6HidesThem() {
		assertEquals(1, gallery.albums.size());
		// Item 6 exists only while hidden albums are shown.
		assertNull(menu().findItem(6));

		unlock("1234"); // the first PIN is set
		assertTrue(gallery.areHiddenAlbumsShown());
		assertEquals(2, gallery.albums.size());
		assertEquals(secret, gallery.albums.get(0).getName()); // ".hidden" sorts first by name
		Menu menu = menu();
		// While hidden albums are shown, item 5 is removed and item 6 is offered instead.
		assertNull(menu.findItem(5));

		assertTrue(activity.onOptionsItemSelected(menu.findItem(6)));
		idle();
		assertFalse(gallery.areHiddenAlbumsShown());
		assertEquals(1, gallery.albums.size());

		PinLockActivity lock = unlock("9999"); // a wrong PIN answers nothing
		assertFalse(lock.isFinishing());
		assertEquals("Wrong PIN, try again", lock.prompt.getText().toString());
		assertFalse(gallery.areHiddenAlbumsShown());
		assertEquals(1, gallery.albums.size());

		lock = unlock("9999", "1234"); // the stored PIN is checked
		assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
		assertTrue(gallery.areHiddenAlbumsShown());
		assertEquals(2, gallery.albums.size());
	}

	@Test
	public void menuOffersHiddenAlbumsOnlyWhenThereAreAnyInExploreMode() {
		// Item 5 needs all three conditions of setup: explore mode, the album setting on, and at
		// least one hidden album. The steps below break them one at a time.
		assertNotNull(menu().findItem(5));
		gallery.open(0);
		assertNull(menu().findItem(5)); // outside explore mode it is removed
		gallery.onBackPressed();
		// albumConfigKey is a boolean preference; turning it off is enough on its own to remove
		// item 5.
		gallery.prefs.edit().putBoolean(gallery.prefKeys.albumConfigKey(), false).commit();
		assertNull(menu().findItem(5)); // the album setting is off
		gallery.prefs.edit().putBoolean(gallery.prefKeys.albumConfigKey(), true).commit();
		// The Secret folder is left in place but holds no file, and after the reload this counts
		// as no hidden album.
		new File(secret, "s.png").delete();
		gallery.loadAlbums(); // no hidden album left
		assertFalse(gallery.isHiddenAlbumsEnabled());
		assertNull(menu().findItem(5));
	}

	@Test
	public void resultsOtherThanTheLocksOkWithAConstantNameShowNothing() {
		// Each call breaks one condition: a cancelled result, a different request code, another
		// action name, and no intent at all.
		activity.onActivityResult(1030, Activity.RESULT_CANCELED, new Intent("SHA"));
		activity.onActivityResult(1031, Activity.RESULT_OK, new Intent("SHA"));
		activity.onActivityResult(1030, Activity.RESULT_OK, new Intent("MD5"));
		activity.onActivityResult(1030, Activity.RESULT_OK, null);
		// The looper is idled so that any reload posted by these results has run before checking
		// that nothing changed.
		idle();
		assertFalse(gallery.areHiddenAlbumsShown());
		assertEquals(1, gallery.albums.size());
	}
}
