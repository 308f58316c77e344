package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.garlatro.R;
import com.garlatro.galleryPro.transition.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Browsing, scrolling and zooming, transitions and the slideshow, driven by touches on the
 * gallery's view.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	ActivityController<GalleryActivity> controller;
	GalleryActivity activity;
	GalleryGLView view;
	GalleryRenderer gallery;

	@Before
	public void start() throws Exception {
		MediaRows.install();
		MediaRows.add("DCIM/Camera/a.png");
		MediaRows.add("DCIM/Camera/b.png");
		MediaRows.add("DCIM/Camera/c.png");
		MediaRows.add("Trips/d.png");
		controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		activity = controller.get();
		view = activity.host.view;
		gallery = activity.host.gallery;
	}

	private void touch(int action, float x, float y, long time) {
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A single tap, confirmed once the double tap time has passed. */
	private void tap(float x, float y) {
		long time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y, time);
		touch(MotionEvent.ACTION_UP, x, y, time + 20);
		idle(400);
	}

	/** A drag slow enough that no fling follows it. */
	private void drag(float x, float y, float toX, float toY) {
		long time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y, time);
		for (int i = 1; i <= 20; i++) {
			touch(MotionEvent.ACTION_MOVE, x + (toX - x) * i / 20, y + (toY - y) * i / 20, time + 200 * i);
		}
		touch(MotionEvent.ACTION_UP, toX, toY, time + 4200);
		// the clock catches up with the touches, past any long press: none fires, as the finger moved
		idle(4600);
	}

	private void pinch(float fromSpan, float toSpan) {
		long time = SystemClock.uptimeMillis();
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		view.dispatchTouchEvent(pointers(time, time, MotionEvent.ACTION_DOWN, 1, fromSpan));
		view.dispatchTouchEvent(pointers(time, time + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, fromSpan));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(pointers(time, time + 10 + 20 * i, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * i / 5));
		}
		view.dispatchTouchEvent(pointers(time, time + 200, MotionEvent.ACTION_POINTER_UP | second, 2, toSpan));
		view.dispatchTouchEvent(pointers(time, time + 210, MotionEvent.ACTION_UP, 1, toSpan));
		idle(400);
	}

	/** Two fingers span apart above and below the view's centre (one finger for DOWN and UP). */
	private MotionEvent pointers(long down, long time, int action, int count, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = cx();
			coords[i].y = cy() + (i == 0 ? -span / 2 : span / 2);
		}
		return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private float cx() {
		return view.getWidth() / 2f;
	}

	private float cy() {
		return view.getHeight() / 2f;
	}

	@Test
	public void tapsOpenAlbumAndItemAndBackGoesUp() {
		tap(cx(), cy());
		assertEquals(ViewMode.LIST, gallery.settings.viewMode);
		assertEquals(3, gallery.entries().size());
		tap(cx(), cy());
		assertTrue(gallery.hasCurrentItem());
		// items come newest first
		assertTrue(gallery.getCurrentItems().get(0).path.endsWith("c.png"));

		activity.onBackPressed();
		assertEquals(ViewMode.LIST, gallery.settings.viewMode);
		// a swipe down from the top edge that is cancelled goes nowhere, and the next tap opens
		long time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, cx(), 10, time);
		touch(MotionEvent.ACTION_MOVE, cx(), 200, time + 200);
		touch(MotionEvent.ACTION_CANCEL, cx(), 200, time + 400);
		idle(500);
		assertEquals(ViewMode.LIST, gallery.settings.viewMode);
		tap(cx(), cy());
		assertTrue(gallery.hasCurrentItem());
		activity.onBackPressed();
		// the swipe down from the top edge goes up one more level
		drag(cx(), 10, cx(), 200);
		assertEquals(ViewMode.FOLDER, gallery.settings.viewMode);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dragFlingAndZoomMoveTheLayout() throws InterruptedException {
		tap(cx(), cy());
		drag(cx(), cy(), cx() - view.getWidth() / 2f, cy());
		assertEquals(0.5f, gallery.currentFolder.offsetX, 0.05f);
		for (GridCell cell : gallery.cells) {
			assertEquals(cell.index - 0.5f, cell.x, 0.05f);
		}

		// a fling runs until the scroller ends, then snaps to an entry and resumes scrolling
		long time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, cx(), cy(), time);
		touch(MotionEvent.ACTION_MOVE, cx() - 60, cy(), time + 10);
		touch(MotionEvent.ACTION_UP, cx() - 120, cy(), time + 20);
		// the fling loop runs on the view's render thread in real time
		for (int i = 0; i < 500 && view.flinging; i++) {
			idle(100);
			Thread.sleep(10);
		}
		assertFalse(view.flinging);
		assertEquals(2f, gallery.currentFolder.offsetX, 0f);

		// double tap zooms to the limit and back
		time = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, cx(), cy(), time);
		touch(MotionEvent.ACTION_UP, cx(), cy(), time + 20);
		touch(MotionEvent.ACTION_DOWN, cx(), cy(), time + 100);
		touch(MotionEvent.ACTION_UP, cx(), cy(), time + 120);
		idle(400);
		assertEquals(gallery.settings.maxZoom, gallery.settings.zoom, 0f);
		// a pinch scales the zoom it started with, by the span against the span at its first move
		pinch(600, 300);
		assertEquals(gallery.settings.maxZoom * 300 / 540, gallery.settings.zoom, 0.01f);
		pinch(300, 900);
		assertEquals(gallery.settings.maxZoom, gallery.settings.zoom, 0f);
	}

	@Test
	public void everyTransitionIsReachableFromAnEffect() {
		Set<Class<?>> reached = new HashSet<>();
		for (TransitionEffect effect : TransitionEffect.values()) {
			if (effect != TransitionEffect.random) {
				reached.add(gallery.createTransition(effect).getClass());
			}
		}
		Class<?>[] all = { PageTransition.class, CubeTransition.class, CylinderTransition.class, DepthRotateTransition.class,
				DepthTransition.class, DiamondTransition.class, FlatSlideTransition.class, Grid2Transition.class, Grid3Transition.class,
				Grid4Transition.class, GridFadeTransition.class, GridSpinTransition.class, IndexedGridTransition.class,
				LogSwirlTransition.class, RippleTransition.class, RotateWheelTransition.class, ShrinkTransition.class,
				SphereTransition.class, TiltRotateTransition.class, TiltTransition.class, VerticalSlideTransition.class, WaveTransition.class };
		for (Class<?> transition : all) {
			assertTrue(transition.getSimpleName(), reached.contains(transition));
		}
	}

	@Test
	public void playAdvancesTheItemAndATouchStopsIt() {
		tap(cx(), cy());
		tap(cx(), cy());
		// the play control at the right edge starts the slideshow
		tap(view.getWidth() - 2, cy());
		assertTrue(gallery.isPlaybackRunning());
		assertFalse(activity.findViewById(R.id.primaryToggle).isEnabled());
		// each item shows for one interval of 3 s, the first and the last too (the tap took 0.4 s)
		String[] shown = { "c.png", "b.png", "b.png", "a.png", "a.png", "c.png" };
		for (int i = 0; i < shown.length; i++) {
			idle(i == 0 ? 2500 : i % 2 == 1 ? 200 : 2800);
			assertTrue(shown[i], gallery.getCurrentItems().get(0).path.endsWith(shown[i]));
		}

		touch(MotionEvent.ACTION_DOWN, cx(), cy(), SystemClock.uptimeMillis());
		assertFalse(gallery.isPlaybackRunning());
		idle(100);
		assertTrue(activity.findViewById(R.id.primaryToggle).isEnabled());
		idle(1000);
		assertTrue(gallery.getCurrentItems().get(0).path.endsWith("c.png"));

		// without repeat the show stops on the last item
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(gallery.prefKeys.slideshowRepeatKey(), false).commit();
		tap(view.getWidth() - 2, cy());
		idle(10000);
		assertFalse(gallery.isPlaybackRunning());
		assertTrue(gallery.getCurrentItems().get(0).path.endsWith("a.png"));
	}

	@Test
	public void depthShiftSettlesFrameByFrame() {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("transition_effect", "circle").commit();
		tap(cx(), cy());
		float depth = gallery.cells.get(0).transform.offset.transformPoint(0, 0, 0)[2];
		// the frames that the GL thread draws, with no touch
		gallery.onSurfaceCreated(null, null);
		for (int i = 0; i < 200; i++) {
			gallery.onDrawFrame(null);
		}
		assertEquals(gallery.transition.maxOffset, gallery.transition.position.value, 0.1f);
		assertEquals(depth - gallery.transition.maxOffset, gallery.cells.get(0).transform.offset.transformPoint(0, 0, 0)[2], 0.2f);
	}

	@Test
	public void navigationControlsFollowTheirSettings() {
		tap(cx(), cy());
		// the back control at the left edge goes up
		tap(1, cy());
		assertEquals(ViewMode.FOLDER, gallery.settings.viewMode);
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean(activity.getString(R.string.MaroGallery_Gallery_hideNavigationControlTag), true).commit();
		tap(view.getWidth() - 2, cy());
		// hidden, the control takes no touch: the tap opens the album under it
		assertFalse(gallery.isPlaybackRunning());
		assertEquals(ViewMode.LIST, gallery.settings.viewMode);
	}

	@Test
	public void backClearsTheSelectionBeforeGoingUp() {
		tap(cx(), cy());
		gallery.selection.add(gallery.albumItems.get(0));
		assertTrue(gallery.onBackPressed());
		assertEquals(0, gallery.getSelectedCount());
		assertEquals(ViewMode.LIST, gallery.settings.viewMode);
		assertTrue(gallery.onBackPressed());
		assertFalse(gallery.onBackPressed());
	}
}
