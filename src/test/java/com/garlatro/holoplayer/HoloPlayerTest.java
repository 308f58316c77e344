package com.garlatro.holoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlatro.R;
import com.garlatro.galleryPro.GalleryActivity;
import com.garlatro.galleryPro.MediaRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/**
 * The current video of the gallery plays as a hologram.
 */
@RunWith(RobolectricTestRunner.class)
public class HoloPlayerTest {
	GalleryActivity gallery;
	View view;

	@Before
	public void setUp() throws Exception {
		MediaRows.install();
	}

	/** Starts the launcher and taps the centre of the gallery view once for each level. */
	void openFirst(int levels) {
		gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		view = gallery.findViewById(R.id.galleryView);
		for (int i = 0; i < levels; i++) {
			touch(50);
		}
	}

	/** A touch at the view's centre held for the given time; the looper runs past the double-tap wait. */
	void touch(long millis) {
		long down = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** The selection's menu as the action mode prepares it. */
	Menu selectionMenu() {
		Menu menu = new RoboMenu(gallery);
		gallery.getMenuInflater().inflate(R.menu.selection, menu);
		gallery.onPrepareActionMode(null, menu);
		return menu;
	}

	Menu optionsMenu() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(gallery).getOptionsMenu();
	}

	@Test
	public void currentVideoPlaysAsHologram() throws Exception {
		File video = MediaRows.add("Movies/clip.mp4");
		Uri uri = Uri.fromFile(video);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
		openFirst(2);

		gallery.onOptionsItemSelected(optionsMenu().findItem(61));
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(HoloPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(uri, started.getData());

		ActivityController<HoloPlayerActivity> controller = Robolectric.buildActivity(HoloPlayerActivity.class, started).setup();
		HoloPlayerActivity player = controller.get();
		assertSame(player.view, ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
		assertSame(player.player, player.view.mediaPlayer);
		assertEquals(uri, shadowOf(player.player).getSourceUri());

		// What onResume queues and the surface's creation, as the GL thread runs them.
		new PlaybackRunnable(player.view).run();
		player.view.renderer.onSurfaceCreated(null, null);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
		// Home stops the video; back again, the surface is created anew and it plays once more
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player.player).getState());
		controller.restart().start().resume();
		player.view.renderer.onSurfaceCreated(null, null);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());

		// The same video selected by a long press in its album.
		gallery.onBackPressed();
		touch(1000);
		gallery.onActionItemClicked(null, selectionMenu().findItem(61));
		started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(HoloPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(uri, started.getData());
	}

	@Test
	public void imageOffersNoPlayer() throws Exception {
		MediaRows.add("DCIM/a.png");
		openFirst(2);
		assertTrue(optionsMenu().findItem(R.id.action_main_copy).isVisible());
		assertNull(optionsMenu().findItem(61));
		assertNull(optionsMenu().findItem(62));
		gallery.onBackPressed();
		touch(1000);
		Menu menu = selectionMenu();
		assertTrue(menu.findItem(R.id.action_copy).isVisible());
		assertNull(menu.findItem(61));
		assertNull(menu.findItem(62));
	}
}
