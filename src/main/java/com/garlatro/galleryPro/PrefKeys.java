/*
 * Maps each gallery setting to a fixed string key through package-private instance methods that
 * hold no state, so every instance, however created, returns the same literals.
 */
package com.garlatro.galleryPro;

/**
 * The names under which the gallery's settings are kept in the default SharedPreferences.
 */
class PrefKeys {
	/**
	 * Transition keys share the "transition_" prefix, and each method returns its literal
	 * unchanged on every call, so callers can compare results with equals.
	 */
	String transitionEffectKey() { return "transition_effect"; }
	String transitionSpeedKey() { return "transition_speed"; }
	String transitionDurationKey() { return "transition_duration"; }
	String transitionRandomKey() { return "transition_random"; }
	String transitionDirectionKey() { return "transition_direction"; }
	String transitionLoopKey() { return "transition_loop"; }
	/**
	 * "slideshow" is a key of its own, separate from the three "slideshow_" keys after it; the
	 * same pattern of a bare name plus suffixed keys recurs for zoom, folder and idle.
	 */
	String slideshowKey() { return "slideshow"; }
	String slideshowShuffleKey() { return "slideshow_shuffle"; }
	String slideshowRepeatKey() { return "slideshow_repeat"; }
	String slideshowAutoStartKey() { return "slideshow_auto_start"; }
	String albumConfigKey() { return "album_config"; }
	String zoomKey() { return "zoom"; }
	String zoomLimitKey() { return "zoom_limit"; }
	String thumbnailSizeKey() { return "thumbnail_size"; }
	String folderKey() { return "folder"; }
	String folderFilterKey() { return "folder_filter"; }
	String sortOrderKey() { return "sort_order"; }
	String folderSortOrderKey() { return "folder_sort_order"; }
	/**
	 * Display and play keys follow the same section-prefix naming as the transition group.
	 */
	String displayModeKey() { return "display_mode"; }
	String displayColumnsKey() { return "display_columns"; }
	String displayRowsKey() { return "display_rows"; }
	String playIntervalKey() { return "play_interval"; }
	String playOrderKey() { return "play_order"; }
	String playLoopKey() { return "play_loop"; }
	String playMusicKey() { return "play_music"; }
	String playVolumeKey() { return "play_volume"; }
	String playFadeKey() { return "play_fade"; }
	String playStartKey() { return "play_start"; }
	/**
	 * Each color setting has its own key, one per element: background, text and frame.
	 */
	String backgroundColorKey() { return "background_color"; }
	String textColorKey() { return "text_color"; }
	String frameColorKey() { return "frame_color"; }
	String hiddenItemsKey() { return "hidden_items"; }
	String shadowKey() { return "shadow"; }
	String reflectionKey() { return "reflection"; }
	String labelsKey() { return "labels"; }
	String captionKey() { return "caption"; }
	String borderKey() { return "border"; }
	String clockKey() { return "clock"; }
	String dateKey() { return "date"; }
	String batteryKey() { return "battery"; }
	String fontKey() { return "font"; }
	String fontSizeKey() { return "font_size"; }
	String nightModeKey() { return "night_mode"; }
	String dimKey() { return "dim"; }
	String vignetteKey() { return "vignette"; }
	String lightingKey() { return "lighting"; }
	String fogKey() { return "fog"; }
	String mirrorKey() { return "mirror"; }
	String glowKey() { return "glow"; }
	/**
	 * Editing any literal here changes the key every caller uses, so entries kept under the old
	 * string are no longer found through this method.
	 */
	String idleKey() { return "idle"; }
	String idleModeKey() { return "idle_mode"; }
	String idleIntervalKey() { return "idle_interval"; }
}
