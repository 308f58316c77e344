/*
 * Uses real touch events on the GL view to check that a long press toggles the selection of the
 * entry at the current position and starts or ends the selection action mode. It also checks that
 * both that mode's menu and the toolbar's options menu offer item IDs 2, 3, 61 and 62 and the copy
 * and move actions according to what is selected or viewed. Setup makes two albums: DCIM/Camera
 * with two images and Trips with one video.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.garlatro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A long press selects an album, and the selection mode's menu and the current item's options
 * menu offer the entries that fit.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionMenuTest {
	GalleryActivity activity;
	GalleryRenderer gallery;

	@Before
	public void start() throws Exception {
		MediaRows.install();
		MediaRows.add("DCIM/Camera/a.png");
		MediaRows.add("DCIM/Camera/b.png");
		MediaRows.add("Trips/c.mp4");
		activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery = activity.host.gallery;
	}

	/** A long press at the view's centre, where the entry at the current position lies. */
	static void longPress(GalleryActivity activity) {
		GalleryGLView view = activity.host.view;
		// The entry at the current position lies at the view's centre, so both events are sent
		// there.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The clock is moved past the long-press timeout between DOWN and UP, so the gesture
		// counts as a long press rather than a tap; the extra 100 ms keeps it clear of the
		// boundary.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// The looper is idled so the action mode started or ended by the press exists by the time
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Menu selectionMenu(GalleryActivity activity) {
		// selectionMode is private and read by reflection; it is null when no selection mode is
		// active, and the helper returns null then.
		ActionMode mode = ReflectionHelpers.getField(activity, "selectionMode");
		return mode == null ? null : mode.getMenu();
	}

	static Menu optionsMenu(GalleryActivity activity) {
		// The AppCompat toolbar in the action_bar slot holds the options menu, so its items are
		// read from there.
		return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
	}

	@Test
	public void longPressSelectsAnAlbumAndTheSelectionMenuOffersItsJobs() {
		longPress(activity);
		// The selection holds album names, and the album at the current position is album 0,
		// DCIM/Camera.
		assertEquals(Arrays.asList(gallery.albums.get(0).getName()), new ArrayList<>(gallery.selection));
		Menu menu = selectionMenu(activity);
		// An album offers 2 and 3 but not 4, and not 61, which the last test shows for a video.
		assertNotNull(menu.findItem(3));
		assertNotNull(menu.findItem(2));
		assertNull(menu.findItem(4));
		assertNull(menu.findItem(61));
		assertTrue(menu.findItem(R.id.action_copy).isVisible());
		assertTrue(menu.findItem(R.id.action_move).isVisible());

		// a second long press deselects: the selection mode ends, and an empty selection offers nothing
		longPress(activity);
		assertEquals(0, gallery.getSelectedCount());
		assertNull(selectionMenu(activity));
		// The ended mode's menu object is prepared again by hand: prepareMenu returns true and
		// removes the entries for an empty selection.
		assertTrue(activity.prepareMenu(menu));
		assertNull(menu.findItem(3));
		assertNull(menu.findItem(2));
		assertFalse(menu.findItem(R.id.action_copy).isVisible());
	}

	@Test
	public void theMenusOfferWhatFitsTheItemViewedOrSelected() {
		// The first open enters album 0 and the second opens its first image, so the options menu
		// now describes an image being viewed.
		gallery.open(0);
		gallery.open(0);
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = optionsMenu(activity);
		assertTrue(menu.findItem(R.id.action_main_copy).isVisible());
		assertTrue(menu.findItem(R.id.action_main_move).isVisible());
		assertNotNull(menu.findItem(3));
		assertNull(menu.findItem(61));

		// Two backs return to the album list, where the copy and move entries are hidden and item
		// 3 is removed.
		activity.onBackPressed();
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.findItem(R.id.action_main_copy).isVisible());
		assertNull(menu.findItem(3));

		// Album 1 is Trips, whose only item is the video c.mp4, so viewing it adds 61 and 62.
		gallery.open(1);
		gallery.open(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(menu.findItem(61));
		assertNotNull(menu.findItem(62));

		// the single video selected in its album
		activity.onBackPressed();
		// Inside Trips the long press selects the item itself, so the selection holds
		// albumItems.get(0), not an album name.
		longPress(activity);
		assertEquals(Arrays.asList(gallery.albumItems.get(0)), new ArrayList<>(gallery.selection));
		assertNotNull(selectionMenu(activity).findItem(61));
		assertNotNull(selectionMenu(activity).findItem(62));
		// Item 2 is offered for an album but not for this video.
		assertNull(selectionMenu(activity).findItem(2));
	}
}
