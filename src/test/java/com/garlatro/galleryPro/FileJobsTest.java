/*
 * Runs the file operations of GalleryActivity end to end under Robolectric, over media rows a.png
 * and b.png in DCIM/Camera and c.mp4 in Trips. Each test reaches an action either from the
 * selection menu, after a long press on the centred Camera album, or from the options menu, after
 * opening b.png. It then clicks through the confirm dialog, folder picker or progress dialog,
 * draining the main looper after each step. Results are read from the file system, the stored
 * folder map and the gallery's preferences.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garlatro.R;
import com.garlatro.galleryPro.data.Paths;
import com.garlatro.picker.FolderPickerDialog;
import com.garlatro.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * Copy, move, hide, unhide and exclude from the gallery's menus, through the ad, the
 * confirm dialog, the folder picker and the progress task, read back from the files and the
 * preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
	File a, b, c;
	ActivityController<GalleryActivity> controller;
	GalleryActivity activity;
	GalleryRenderer gallery;

	@Before
	public void start() throws Exception {
		// AsyncTask work runs on the calling thread, so a copy or move has finished once the
		// looper is idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MediaRows.install();
		a = MediaRows.add("DCIM/Camera/a.png");
		b = MediaRows.add("DCIM/Camera/b.png");
		c = MediaRows.add("Trips/c.mp4");
		controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		activity = controller.get();
		gallery = activity.host.gallery;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the entry of the selection mode's menu (the Camera album is at the centre). */
	void clickSelection(int id) {
		SelectionMenuTest.longPress(activity);
		SelectionMenuTest.selectionMenu(activity).performIdentifierAction(id, 0);
		idle();
	}

	/** Opens the first item of the Camera album (b.png, the newest) and clicks the entry of the options menu. */
	void clickCurrent(int id) {
		// The first open(0) enters the album at position 0, and the second opens that album's
		// first item.
		gallery.open(0);
		gallery.open(0);
		idle();
		SelectionMenuTest.optionsMenu(activity).performIdentifierAction(id, 0);
		idle();
	}

	static void confirm() {
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Picks the folder in the folder picker on screen. */
	static void pick(File folder) {
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The picker lists folders by path; a folder that is not listed gives index -1.
		int i = Arrays.asList(shadowOf(picker).getItems()).indexOf(folder.getPath());
		shadowOf(picker).clickOnItem(i);
		idle();
	}

	@Test
	public void copyTheSelectedAlbumIntoThePickedFolder() {
		clickSelection(R.id.action_copy);
		pick(c.getParentFile());
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Both images are counted, the progress reaches the maximum, and the dialog is dismissed
		// when the task ends.
		assertEquals(2, progress.getMax());
		assertEquals(2, progress.getProgress());
		assertFalse(progress.isShowing());
		assertTrue(new File(c.getParentFile(), "a.png").exists());
		assertTrue(new File(c.getParentFile(), "b.png").exists());
		// A copy leaves the source files in place.
		assertTrue(a.exists() && b.exists());
	}

	@Test
	public void moveTheCurrentItemIntoThePickedFolder() {
		// The target is created beforehand under the storage root, so the picker lists it.
		File rome = new File(c.getParentFile().getParentFile(), "Pictures/Rome");
		rome.mkdirs();
		clickCurrent(R.id.action_main_move);
		pick(rome);
		assertTrue(new File(rome, "b.png").exists());
		// The move removes only the moved item's source file.
		assertFalse(b.exists());
		assertTrue(a.exists());
	}

	@Test
	public void pickerRecreatedWithoutItsListenerGoesAway() {
		clickCurrent(R.id.action_main_move);
		// The activity is recreated while the picker is showing; the restored picker has no
		// listener and goes away without finishing the activity.
		controller.recreate();
		idle();
		assertFalse(controller.get().getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FolderPickerDialog));
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void hideMovesIntoTheAlbumsHiddenSubfolderAndKeepsTheMap() {
		File hidden = new File(Paths.hiddenFolder, "Camera");
		// Options item 3 on the current item, confirmed, moves it into the album's folder under
		// the hidden folder.
		clickCurrent(3);
		confirm();
		assertTrue(new File(hidden, "b.png").exists());
		assertFalse(b.exists());
		Map map = (Map) PreferenceStore.getStoredObject(activity, R.string.gallery_folder_map, null);
		// The stored folder map ties the Camera folder's path to its hidden subfolder.
		assertEquals(hidden.getPath(), map.get(a.getParent()));

		// A second hide, of the item opened at position 1, lands in the same hidden subfolder.
		gallery.open(1);
		idle();
		SelectionMenuTest.optionsMenu(activity).performIdentifierAction(3, 0);
		idle();
		confirm();
		assertTrue(new File(hidden, "a.png").exists());
		assertFalse(a.exists());
	}

	@Test
	public void unhideMovesTheHiddenAlbumIntoThePickedFolder() throws Exception {
		File x = new File(Paths.hiddenFolder, "Old/x.png");
		x.getParentFile().mkdirs();
		x.createNewFile();
		gallery.refresh();
		idle();
		// Result code -1 is Activity.RESULT_OK; after this result for request 1030, the hidden
		// album is listed first under its full path.
		activity.onActivityResult(1030, -1, new Intent("SHA"));
		idle();
		assertEquals(x.getParent(), gallery.albums.get(0).getName());
		// Selection item 4 on that album, after confirmation and a pick of the storage root, moves
		// its file there.
		clickSelection(4);
		confirm();
		pick(a.getParentFile().getParentFile());
		assertTrue(new File(a.getParentFile().getParentFile(), "x.png").exists());
		assertFalse(x.exists());
	}

	@Test
	public void excludeKeepsTheAlbumOutAfterARestart() {
		String camera = a.getParent();
		clickSelection(2);
		confirm();
		// After the exclusion a dialog shows the excluded_tips text.
		TextView tips = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals(activity.getString(R.string.excluded_tips), tips.getText().toString());
		idle();
		// The album's path is stored in a string-set preference, and the gallery drops the album,
		// leaving only Trips.
		assertEquals(Collections.singleton(camera), gallery.prefs.getStringSet(gallery.prefKeys.hiddenItemsKey(), null));
		assertEquals(1, gallery.albums.size());
		assertEquals(c.getParent(), gallery.albums.get(0).getName());
		// A new activity built from the same preferences still lists one album.
		activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		assertEquals(1, activity.host.gallery.albums.size());
	}
}
