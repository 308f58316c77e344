package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.garlatro.R;
import com.garlatro.galleryPro.transition.CubeTransition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Collections;

/**
 * J15: the settings screen, and settings changed while the gallery runs.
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

	@Test
	public void hidingNavigationDisablesTheInPlayOption() {
		shadowOf(Looper.getMainLooper()).idle();
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.action_settings));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GS.class.getName(), started.getComponent().getClassName());

		GS gs = Robolectric.buildActivity(GS.class, started).setup().get();
		NavigationPrefsFragment fragment = (NavigationPrefsFragment) gs.getFragmentManager().findFragmentById(android.R.id.content);
		String hideKey = gs.getString(R.string.MaroGallery_Gallery_hideNavigationControlTag);
		CheckBoxPreference hide = (CheckBoxPreference) fragment.findPreference(hideKey);
		Preference inPlay = fragment.findPreference(gs.getString(R.string.MaroGallery_Gallery_hideNavigationControlInPlayTag));
		assertTrue(inPlay.isEnabled());

		hide.performClick(fragment.getPreferenceScreen());
		assertTrue(prefs.getBoolean(hideKey, false));
		assertFalse(inPlay.isEnabled());
		hide.performClick(fragment.getPreferenceScreen());
		assertFalse(prefs.getBoolean(hideKey, true));
		assertTrue(inPlay.isEnabled());
	}

	@Test
	public void changedSettingReachesTheRunningGallery() {
		assertEquals(camera, gallery.albums.get(0).getName());
		prefs.edit().putString(gallery.prefKeys.folderSortOrderKey(), SortOrder.name_desc.name()).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(trips, gallery.albums.get(0).getName());
	}

	@Test
	public void eachGroupOfKeysReloadsItsSettings() throws Exception {
		prefs.edit().putString(gallery.prefKeys.transitionEffectKey(), TransitionEffect.cube.name())
				.putBoolean(gallery.prefKeys.zoomKey(), false)
				.putString(gallery.prefKeys.playIntervalKey(), "7").commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gallery.transition instanceof CubeTransition);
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
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(GalleryRenderer.settingsFile(activity)));
		GallerySettings saved = (GallerySettings) in.readObject();
		in.close();
		assertEquals(ViewMode.LIST, saved.viewMode);
		assertEquals(TransitionEffect.cube, saved.effectCurrent);
	}
}
