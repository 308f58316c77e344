/*
 * Covers the settings screen GS, opened from the gallery's options menu, and checks that
 * preference changes reach the running GalleryRenderer. Changes are made either on the screen or
 * written straight to the default SharedPreferences. The hide-navigation box turns its in-play
 * option on or off, and the transition list swaps the renderer's transition and keeps the choice
 * for a new activity. Each group of keys reloads its own settings, the album sort order and
 * excluded albums among them. Setup makes two albums, DCIM/Camera and Trips, with one image each.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.garlatro.R;
import com.garlatro.galleryPro.transition.CubeTransition;
import com.garlatro.galleryPro.transition.CylinderTransition;
import com.garlatro.galleryPro.transition.PageTransition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Collections;

/**
 * The settings screen, and settings changed while the gallery runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	GalleryActivity activity;
	GalleryRenderer gallery;
	SharedPreferences prefs;
	String camera, trips;

	@Before
	public void setUp() throws Exception {
		MediaRows.install();
		camera = MediaRows.add("DCIM/Camera/a.png").getParent();
		trips = MediaRows.add("Trips/b.png").getParent();
		activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery = activity.host.gallery;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/** The settings screen, opened from the gallery's options menu. */
	NavigationPrefsFragment openSettings() {
		// The options menu is built through posted work, so it exists only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings));
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The settings item must target GS, which is then built from the same intent.
		assertEquals(GS.class.getName(), started.getComponent().getClassName());
		GS gs = Robolectric.buildActivity(GS.class, started).setup().get();
		// The settings fragment is placed in android.R.id.content, so it is looked up there.
		return (NavigationPrefsFragment) gs.getFragmentManager().findFragmentById(android.R.id.content);
	}

	@Test
	public void hidingNavigationDisablesTheInPlayOption() {
		NavigationPrefsFragment fragment = openSettings();
		String hideKey = activity.getString(R.string.MaroGallery_Gallery_hideNavigationControlTag);
		CheckBoxPreference hide = (CheckBoxPreference) fragment.findPreference(hideKey);
		Preference inPlay = fragment.findPreference(activity.getString(R.string.MaroGallery_Gallery_hideNavigationControlInPlayTag));
		assertTrue(inPlay.isEnabled());

		// performClick toggles the box and stores it; the second click reverses both the stored
		// value and the enabled state.
		hide.performClick(fragment.getPreferenceScreen());
		assertTrue(prefs.getBoolean(hideKey, false));
		assertFalse(inPlay.isEnabled());
		hide.performClick(fragment.getPreferenceScreen());
		assertFalse(prefs.getBoolean(hideKey, true));
		assertTrue(inPlay.isEnabled());
	}

	/** Picks the effect in the list that the transition setting shows, as a tap on its row does. */
	void choose(NavigationPrefsFragment fragment, ListPreference effects, TransitionEffect effect) {
		// Opening the preference shows its list dialog.
		effects.performClick(fragment.getPreferenceScreen());
		// the list is drawn before it takes a tap
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// effect.ordinal() is used as the row position, which relies on the entries being in
		// TransitionEffect declaration order.
		list.performItemClick(null, effect.ordinal(), list.getItemIdAtPosition(effect.ordinal()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chosenEffectChangesTheRunningGallery() {
		NavigationPrefsFragment fragment = openSettings();
		ListPreference effects = (ListPreference) fragment.findPreference(gallery.prefKeys.transitionEffectKey());
		// The entries must match values() in order, because choose() taps rows by ordinal.
		assertEquals(Arrays.toString(TransitionEffect.values()), Arrays.toString(effects.getEntries()));

		choose(fragment, effects, TransitionEffect.cube);
		assertTrue(gallery.transition instanceof CubeTransition);
		// the cube shows the centred page only, drawn last; its neighbour is turned away and hidden
		assertEquals(0, gallery.cells.get(1).index);
		assertTrue(gallery.cells.get(1).visible);
		assertFalse(gallery.cells.get(0).visible);

		choose(fragment, effects, TransitionEffect.circle);
		assertTrue(gallery.transition instanceof CylinderTransition);
		// the choice is kept for the next start
		GalleryRenderer restarted = Robolectric.buildActivity(GalleryActivity.class).setup().get().host.gallery;
		assertTrue(restarted.transition instanceof CylinderTransition);

		choose(fragment, effects, TransitionEffect.random);
		// random resolves to some concrete effect, not plain PageTransition, in both the running
		// and the restarted gallery.
		assertNotEquals(PageTransition.class, gallery.transition.getClass());
		assertNotEquals(PageTransition.class, restarted.transition.getClass());
	}

	@Test
	public void changedSettingReachesTheRunningGallery() {
		assertEquals(camera, gallery.albums.get(0).getName());
		// name_desc puts Trips before DCIM/Camera; nothing else is called, so the renderer must
		// pick the change up from the preferences.
		prefs.edit().putString(gallery.prefKeys.folderSortOrderKey(), SortOrder.name_desc.name()).commit();
		// The reload triggered by the change is posted, hence the idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(trips, gallery.albums.get(0).getName());
	}

	@Test
	public void eachGroupOfKeysReloadsItsSettings() throws Exception {
		// Zoom and play interval form one group, and both reach gallery.settings after one commit;
		// the string "7" ends up as pageDuration 7.
		prefs.edit().putBoolean(gallery.prefKeys.zoomKey(), false)
				.putString(gallery.prefKeys.playIntervalKey(), "7").commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gallery.settings.enableZoom);
		assertEquals(7, gallery.settings.pageDuration, 0);

		// Excluded albums leave the gallery once the refresh it schedules has run.
		prefs.edit().putStringSet(gallery.prefKeys.hiddenItemsKey(), Collections.singleton(camera)).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, gallery.albums.size());
		assertEquals(trips, gallery.albums.get(0).getName());

		// The idle interval saves the view state for the next start.
		gallery.open(0);
		prefs.edit().putString(gallery.prefKeys.idleIntervalKey(), "30").commit();
		// The file is read with no idle after the commit, so the save has to be finished by then.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(GalleryRenderer.settingsFile(activity)));
		GallerySettings saved = (GallerySettings) in.readObject();
		in.close();
		assertEquals(ViewMode.LIST, saved.viewMode);
	}
}
