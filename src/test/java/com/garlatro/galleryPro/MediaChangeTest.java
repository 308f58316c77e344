/*
 * Checks how the launcher's renderer reacts to change notifications on the images URI. A newly
 * added row shows up after a notification, and notifications between beginUpdate and endUpdate, or
 * after released is set, are ignored. A second renderer created with the service flag reloads when
 * its broadcastAction is sent, while the launcher's renderer does not.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changes of the media store, and the service mode's broadcast, refresh the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChangeTest {
	GalleryActivity activity;
	GalleryRenderer gallery;

	@Before
	public void setUp() throws Exception {
		MediaRows.install();
		MediaRows.add("DCIM/Camera/a.png");
		activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery = activity.host.gallery;
	}

	void notifyImages() {
		// Observers of the resolver are called through the main looper, so idling is what lets the
		// reload run.
		activity.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newFileShowsUpInTheAlbums() throws Exception {
		String trips = MediaRows.add("Trips/b.png").getParent();
		notifyImages();
		assertEquals(2, gallery.albums.size());
		// Trips sorts after DCIM/Camera, so the new album is second.
		assertEquals(trips, gallery.albums.get(1).getName());
	}

	@Test
	public void changesDuringATransferOrAfterReleaseAreDropped() throws Exception {
		gallery.beginUpdate();
		MediaRows.add("Trips/b.png");
		notifyImages();
		assertEquals(1, gallery.albums.size());
		gallery.endUpdate();
		// A fresh notification after endUpdate is what makes Trips appear.
		notifyImages();
		assertEquals(2, gallery.albums.size());

		// released is a plain field set directly; with it set, the notification changes nothing
		// and Music stays out.
		gallery.released = true;
		MediaRows.add("Music/c.png");
		notifyImages();
		assertEquals(2, gallery.albums.size());
	}

	@Test
	public void serviceModeReloadsOnItsBroadcast() throws Exception {
		// A second renderer on the same activity, with a main-looper handler and default settings;
		// the true argument is what sets it apart from the launcher's renderer.
		GalleryRenderer service = new GalleryRenderer(new GalleryHost(activity), new Handler(Looper.getMainLooper()), new GallerySettings(), true, false, 0, null);
		MediaRows.add("Trips/b.png");
		// Trips is added with no content notification, so only the broadcast can make this
		// renderer reload; two albums show that it did.
		activity.sendBroadcast(new Intent(service.broadcastAction));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, service.albums.size());
		// The launcher's gallery is not in service mode and does not follow the broadcast.
		assertEquals(1, gallery.albums.size());
	}
}
