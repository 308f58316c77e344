/*
 * Starts the launcher activity over three media store rows. It checks that the renderer is the GL
 * view's renderer and that there is one album per folder, named by its full path and ordered by
 * name. It also checks that loadAlbums picks up a row added later, and that destroying the
 * activity lets the view's render thread end.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.HandlerThread;

import com.garlatro.galleryPro.model.MediaGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The launcher starts the gallery on the albums of the device's media store.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryStartTest {

	@Test
	public void launcherShowsTheAlbumsOfTheMediaStore() throws Exception {
		MediaRows.install();
		File camera = MediaRows.add("DCIM/Camera/a.png").getParentFile();
		MediaRows.add("DCIM/Camera/b.png");
		File trips = MediaRows.add("Trips/c.mp4").getParentFile();

		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		GalleryActivity activity = controller.get();
		GalleryRenderer gallery = activity.host.gallery;

		assertSame(gallery, activity.host.view.getRenderer());
		// Three rows in two folders: a.png and b.png share DCIM/Camera and c.mp4 is alone in
		// Trips, so there are two albums and two cells.
		assertEquals(2, gallery.albums.size());
		for (MediaGroup album : gallery.albums) {
			System.out.println("album " + album.getName() + ": " + album.size() + " items");
		}
		// DCIM/Camera sorts before Trips, so it is album 0 with its two images, and Trips is album
		// 1 with the one video.
		assertEquals(camera.getPath(), gallery.albums.get(0).getName());
		assertEquals(2, gallery.albums.get(0).size());
		assertEquals(trips.getPath(), gallery.albums.get(1).getName());
		assertEquals(1, gallery.albums.get(1).size());
		assertEquals(2, gallery.cells.size());

		// an album whose name only begins like the hidden folder's is listed too
		File near = MediaRows.add(".hidden2/d.png").getParentFile();
		// loadAlbums queries MediaRows again directly, with no change notification.
		gallery.loadAlbums();
		// The folder name begins with a dot, which sorts before "D", so this album takes index 0.
		assertEquals(near.getPath(), gallery.albums.get(0).getName());

		// leaving the gallery ends its render thread
		HandlerThread renderThread = ReflectionHelpers.getField(activity.host.view, "renderThread");
		controller.pause().stop().destroy();
		// join waits at most one second, so a thread that never ends fails the assertion instead
		// of hanging the run.
		renderThread.join(1000);
		assertFalse(renderThread.isAlive());
	}
}
