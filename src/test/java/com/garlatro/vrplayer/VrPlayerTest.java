package com.garlatro.vrplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garlatro.R;
import com.garlatro.galleryPro.GalleryActivity;
import com.garlatro.galleryPro.MediaRows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.Buffer;
import java.time.Duration;

/**
 * The current video of the gallery plays in VR.
 */
@RunWith(RobolectricTestRunner.class)
public class VrPlayerTest {
	View view;

	/** A touch at the view's centre held for the given time; the looper runs past the double-tap wait. */
	void touch(long millis) {
		long down = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Records how far an attribute of the four vertices drawn reads past the end of its buffer. */
	@Implements(GLES20.class)
	public static class BoundsGLES20 extends ShadowGLES20 {
		static int overrun;

		@Implementation
		protected static void glVertexAttribPointerBounds(int index, int size, int type, boolean normalized, int stride, Buffer buffer, int remaining) {
			overrun = Math.max(overrun, 3 * stride / 4 + size - remaining);
		}
	}

	@Test
	@Config(shadows = BoundsGLES20.class)
	public void currentVideoPlaysInVr() throws Exception {
		MediaRows.install();
		File video = MediaRows.add("Movies/clip.mp4");
		Uri uri = Uri.fromFile(video);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		view = gallery.findViewById(R.id.galleryView);
		touch(50);
		touch(50);

		shadowOf(Looper.getMainLooper()).idle();
		gallery.onOptionsItemSelected(shadowOf(gallery).getOptionsMenu().findItem(62));
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MPA.class.getName(), started.getComponent().getClassName());
		assertEquals(uri, started.getData());

		ActivityController<MPA> controller = Robolectric.buildActivity(MPA.class, started).setup();
		MPA player = controller.get();
		assertSame(player.view, ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
		assertSame(player.player, player.view.mediaPlayer);
		assertEquals(uri, shadowOf(player.player).getSourceUri());

		// What onResume queues and the surface's creation, as the GL thread runs them.
		new PlayerRunnable(player.view).run();
		player.view.renderer.onSurfaceCreated(null, null);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
		player.view.renderer.drawer.drawFrame();
		assertEquals(0, BoundsGLES20.overrun);
		// Home stops the video; back again, the surface is created anew and it plays once more
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player.player).getState());
		controller.restart().start().resume();
		player.view.renderer.onSurfaceCreated(null, null);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
		// a video that fails to prepare when the surface comes back is not started: a call in a
		// wrong state would throw, as on a device
		controller.pause().stop();
		shadowOf(player.player).setState(ShadowMediaPlayer.State.ERROR);
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		controller.restart().start().resume();
		player.view.renderer.onSurfaceCreated(null, null);
		assertEquals(ShadowMediaPlayer.State.ERROR, shadowOf(player.player).getState());
		shadowOf(player.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.SILENT);
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());

		// The same video selected by a long press in its album.
		gallery.onBackPressed();
		touch(1000);
		Menu menu = new RoboMenu(gallery);
		gallery.getMenuInflater().inflate(R.menu.selection, menu);
		gallery.onPrepareActionMode(null, menu);
		gallery.onActionItemClicked(null, menu.findItem(62));
		started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(MPA.class.getName(), started.getComponent().getClassName());
		assertEquals(uri, started.getData());
	}
}
