/*
 * Reacts to shared-preference changes by reloading only the renderer settings group that the
 * changed key belongs to. Keys are compared case-insensitively against the renderer's prefKeys,
 * the first matching branch wins, and a key in no group is ignored. Nothing happens once the
 * renderer is destroyed. Any exception, including one from a null key, ends handling without
 * rethrowing.
 */
package com.garlatro.galleryPro;

import android.content.SharedPreferences;

class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	final GalleryRenderer gallery;

	SettingsChangeListener(GalleryRenderer gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		try {
			// Changes arriving after the renderer is destroyed are ignored before any key is read.
			if (gallery.destroyed) {
				return;
			}

			// Transition effect, speed, duration, random, direction and loop all reload through
			// one call.
			if (key.equalsIgnoreCase(gallery.prefKeys.transitionEffectKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.transitionSpeedKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.transitionDurationKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.transitionRandomKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.transitionDirectionKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.transitionLoopKey())) {
				gallery.loadTransitionPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.slideshowKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.slideshowShuffleKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.slideshowRepeatKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.slideshowAutoStartKey())) {
				// Slideshow on, shuffle, repeat and auto-start share one reload.
				gallery.loadSlideshowFlags();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.albumConfigKey())) {
				gallery.loadAlbumConfig();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.zoomKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.zoomLimitKey())) {
				gallery.loadZoomPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.thumbnailSizeKey())) {
				// Thumbnail size changes rebuild the layout first and then reload the textures.
				gallery.reloadLayout();
				gallery.reloadTextures();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.folderKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.folderFilterKey())) {
				gallery.loadFolderPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.sortOrderKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.folderSortOrderKey())) {
				gallery.loadSortPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.displayModeKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.displayColumnsKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.displayRowsKey())) {
				gallery.loadDisplayPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.playIntervalKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playOrderKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playLoopKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playMusicKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playVolumeKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playFadeKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.playStartKey())) {
				// The seven play keys, from interval to start, reload together through
				// loadPlayPrefs.
				gallery.loadPlayPrefs();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.backgroundColorKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.textColorKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.frameColorKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.hiddenItemsKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.shadowKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.reflectionKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.labelsKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.captionKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.borderKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.clockKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.dateKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.batteryKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.fontKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.fontSizeKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.nightModeKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.dimKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.vignetteKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.lightingKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.fogKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.mirrorKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.glowKey())) {
				// Every appearance key reloads all colors and toggles together; hidden items need
				// more work, below.
				gallery.loadColorAndToggles();
				// Changing hidden items also clears the media cache and schedules a refresh, but
				// only when both the media source and its cache exist.
				if (key.equalsIgnoreCase(gallery.prefKeys.hiddenItemsKey())) {
					if (gallery.mediaSource != null && gallery.mediaSource.getCache() != null) {
                        gallery.mediaSource.getCache().clear();
                        gallery.scheduleRefresh(true, true);
                    }
				}
			} else if (key.equalsIgnoreCase(gallery.prefKeys.idleKey())
					|| key.equalsIgnoreCase(gallery.prefKeys.idleModeKey())) {
				// Both idle keys reload the idle state; the interval key is handled separately
				// below.
				gallery.loadIdleState();
			} else if (key.equalsIgnoreCase(gallery.prefKeys.idleIntervalKey())) {
				// The interval is read only in service mode, so in other modes the stored view
				// state keeps its old value while still being saved.
				if (gallery.serviceMode) {
					String idleInterval = sharedPreferences.getString(gallery.prefKeys.idleIntervalKey(), null);
					// A missing value gives 60 * 60 = 3600. A non-numeric string throws
					// NumberFormatException, caught below, which also skips saveViewState.
					gallery.viewState.idleInterval = (idleInterval != null) ? Integer.parseInt(idleInterval) : 60 * 60;
				}
				gallery.saveViewState();
			}
		} catch (Throwable t) {
        }
	}

}
