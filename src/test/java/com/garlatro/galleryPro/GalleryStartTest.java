package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garlatro.galleryPro.model.MediaGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J1: the launcher starts the gallery on the albums of the device's media store.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryStartTest {

	@Test
	public void launcherShowsTheAlbumsOfTheMediaStore() throws Exception {
		MediaRows.install();
		File camera = MediaRows.add("DCIM/Camera/a.png").getParentFile();
		MediaRows.add("DCIM/Camera/b.png");
		File trips = MediaRows.add("Trips/c.mp4").getParentFile();

		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		GalleryRenderer gallery = activity.host.gallery;

		assertSame(gallery, activity.host.view.getRenderer());
		assertEquals(2, gallery.albums.size());
		for (MediaGroup album : gallery.albums) {
			System.out.println("album " + album.getName() + ": " + album.size() + " items");
		}
		assertEquals(camera.getPath(), gallery.albums.get(0).getName());
		assertEquals(2, gallery.albums.get(0).size());
		assertEquals(trips.getPath(), gallery.albums.get(1).getName());
		assertEquals(1, gallery.albums.get(1).size());
		assertEquals(2, gallery.cells.size());

		// an album whose name only begins like the hidden folder's is listed too
		File near = MediaRows.add(".hidden2/d.png").getParentFile();
		gallery.loadAlbums();
		assertEquals(near.getPath(), gallery.albums.get(0).getName());
	}
}
