/*
 * Tests CategoryIndex, which merges two maps of MediaGroup keyed by name and finds the group that
 * holds a MediaItem. The fixture has primary groups Camera (a, b) and Trips (c), and a secondary
 * group Hidden (h). The tests check the order of the merged entries and that a copy is returned
 * each time. They also check which map wins on a shared name, that removal touches only primary
 * groups and drops emptied ones, and that setPrimary rebuilds the lookup. The last test builds the
 * real renderer over media rows and checks which albums remain after a transfer.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.model.MediaGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The album index, with the albums of the media store as primary groups and the hidden
 * albums as secondary groups.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryIndexTest {
	CategoryIndex index = new CategoryIndex();
	/**
	 * Ids key the items in a group, as the removal test reads Camera's keys back as {2}.
	 */
	MediaItem a = item(1, "/s/Camera/a.png"), b = item(2, "/s/Camera/b.png"), c = item(3, "/s/Trips/c.png");
	MediaItem h = item(-4, "/s/.hidden/Camera/h.png");
	MediaGroup camera, trips, hidden;

	static MediaItem item(long id, String path) {
		MediaItem item = new MediaItem();
		item.id = id;
		item.path = path;
		return item;
	}

	static MediaGroup group(String name, MediaItem... items) {
		MediaGroup group = new MediaGroup(name);
		for (MediaItem item : items) {
			group.add(item);
		}
		return group;
	}

	/**
	 * LinkedHashMap keeps insertion order, which the key-order assertions depend on.
	 */
	static Map<String, MediaGroup> map(MediaGroup... groups) {
		Map<String, MediaGroup> map = new LinkedHashMap<>();
		for (MediaGroup group : groups) {
			map.put(group.getName(), group);
		}
		return map;
	}

	@Before
	public void fill() {
		camera = group("Camera", a, b);
		trips = group("Trips", c);
		hidden = group("Hidden", h);
		index.setPrimary(map(camera, trips));
		index.setSecondary(map(hidden));
	}

	@Test
	public void entriesAreThePrimaryGroupsThenTheSecondaryOnesOnRequest() {
		assertEquals(Arrays.asList("Camera", "Trips"), new ArrayList<>(index.getAllEntries(false).keySet()));
		assertEquals(Arrays.asList("Camera", "Trips", "Hidden"), new ArrayList<>(index.getAllEntries(true).keySet()));
		assertTrue(index.hasSecondary());

		// Clearing the returned map leaves the index unchanged.
		index.getAllEntries(true).clear(); // a copy each time
		assertEquals(3, index.getAllEntries(true).size());

		MediaGroup sameName = group("Camera", h); // a secondary group overwrites a same-named primary one
		index.setSecondary(map(sameName));
		assertSame(sameName, index.getAllEntries(true).get("Camera"));
		assertSame(camera, index.getAllEntries(false).get("Camera"));

		// With an empty secondary map, hasSecondary is false and asking for secondary groups gives
		// just the two primary ones.
		index.setSecondary(map());
		assertFalse(index.hasSecondary());
		assertEquals(2, index.getAllEntries(true).size());
	}

	@Test
	public void removalDropsItemsFromTheirPrimaryGroupAndEmptyGroupsFromTheMap() {
		// Only a is removed: h is in a secondary group, and x is in no group.
		index.removeFromIndex(Arrays.asList(a, h, item(9, "/s/Other/x.png")));
		assertEquals(Collections.singleton(2L), camera.getItems().keySet());
		assertEquals(1, hidden.size()); // secondary groups are never changed; unknown items are skipped
		assertEquals("Hidden", index.findKey(h));

		index.removeFromIndex(Arrays.asList(b, a)); // a second removal of a is skipped
		// Camera, now empty, is dropped; the merged order stays primary, then secondary.
		assertEquals(Arrays.asList("Trips", "Hidden"), new ArrayList<>(index.getAllEntries(true).keySet()));
		assertNull(index.findKey(b));
	}

	@Test
	public void settingTheGroupsRebuildsTheirIndex() {
		MediaGroup again = group("Camera", a);
		// b's old group Camera is replaced by Old, so the lookup for c, which is in neither new
		// group, comes back null.
		index.setPrimary(map(group("Old", b), again)); // an item in two groups maps to the last one
		assertEquals("Camera", index.findKey(a));
		assertNull(index.findKey(c));
		// Removing a empties the new Camera group, which is dropped; c is skipped as unknown.
		index.removeFromIndex(Arrays.asList(a, c));
		assertEquals(Collections.singletonList("Old"), new ArrayList<>(index.getAllEntries(false).keySet()));
	}

	@Test
	public void itemsFindTheirAlbumPrimaryFirst() {
		// findKey gives the group's name and findEntry the group object.
		assertEquals("Trips", index.findKey(c));
		assertSame(trips, index.findEntry(c));
		assertSame(hidden, index.findEntry(h));
		assertNull(index.findEntry(item(9, "/s/Other/x.png")));

		MediaGroup both = group("Trips", h); // a hidden item in a group named like a primary one
		index.setSecondary(map(both));
		// The name found for h is looked up among the primary groups first, so h resolves to the
		// primary Trips group even though it sits only in the secondary one.
		assertEquals("Trips", index.findKey(h));
		assertSame(trips, index.findEntry(h));
		index.setSecondary(map(group("Hidden", c)));
		// An item in both maps still resolves to its primary group.
		assertSame(trips, index.findEntry(c));
	}

	@Test
	public void rendererDropsMovedItemsAndKeepsCopiedOnes() throws Exception {
		MediaRows.install();
		File moved = MediaRows.add("DCIM/Camera/a.png");
		MediaRows.add("Trips/c.png");
		// Each media row yields one album, and itemOf gives an album's item.
		GalleryRenderer gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get().host.gallery;
		MediaItem first = gallery.itemOf(gallery.albums.get(0)), second = gallery.itemOf(gallery.albums.get(1));

		// Only a's file is deleted, so after the transfer and re-sort just the album of the item
		// whose file still exists remains.
		assertTrue(moved.delete());
		gallery.onItemsTransferred(Arrays.asList(first, second));
		gallery.sortAlbums();
		assertEquals(1, gallery.albums.size());
				assertEquals(second, gallery.itemOf(gallery.albums.get(0)));
	}
}
