package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * Through the gallery, the thumbnail of the album shown is made once into the disk cache and
 * read back from it after the activity restarts. (DiskCacheTest holds the journal's rules.)
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailCacheTest {

	/** Starts the launcher and waits until its render thread has made the thumbnails. */
	private static GalleryRenderer start(ActivityController<GalleryActivity> controller) {
		GalleryRenderer gallery = controller.setup().get().host.gallery;
		shadowOf(gallery.cacheHandler.getLooper()).idle();
		return gallery;
	}

	@Test
	public void thumbnailIsMadeOnceAndReadBackAfterRestart() throws Exception {
		MediaRows.install();
		MediaRows.add("DCIM/Camera/a.png");
		ActivityController<GalleryActivity> first = Robolectric.buildActivity(GalleryActivity.class);
		GalleryRenderer gallery = start(first);
		File dir = new File(first.get().getCacheDir(), "thumbnails");
		File journal = new File(dir, "journal");

		assertNotNull(gallery.cells.get(0).item.thumbnail);
		String made = new String(Files.readAllBytes(journal.toPath()));
		assertTrue(made, made.matches("DIRTY t1_256\nCLEAN t1_256 [1-9][0-9]*\n"));
		assertTrue(new File(dir, "t1_256.0").length() > 0);
		first.pause().stop().destroy();

		gallery = start(Robolectric.buildActivity(GalleryActivity.class));
		assertNotNull("read back from the cache", gallery.cells.get(0).item.thumbnail);
		assertEquals("not made again", made, new String(Files.readAllBytes(journal.toPath())));
	}
}
