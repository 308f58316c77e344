/*
 * Holds the gallery's options as serializable fields with initial defaults, plus two maps filled
 * on demand: folderStates from folder path to ViewState and effectSettings from TransitionEffect
 * to TransitionOffset. getFolderState and getEffectSettings insert a fresh object the first time a
 * key is looked up and return the stored one afterwards, so callers get the same instance on each
 * call and change it in place. Java deserialization does not run the field initializers of a
 * Serializable class, so a restored instance keeps its saved values rather than these defaults.
 */
package com.garlatro.galleryPro;

import android.graphics.Color;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.model.ScreenDefaults;
import com.garlatro.utils.Randomizer;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serializable gallery settings, together with per-folder view states and per-effect settings.
 */
public class GallerySettings implements Serializable {

    int lastIndex;
    boolean dirty;
    public int focusedIndex = -1;
    public float scaleXFactor = 1.0f;
    public float scaleYFactor = 1.0f;
    public float panX = 0.0f;
    public float panY = 0.0f;
    public float fadeIn = 0.0f;
    public float fadeOut = 0.0f;
    public float rotateX = 0.0f;
    public float rotateY = 0.0f;
    com.garlatro.galleryPro.transition.PageTransition effectConfig;
    String titleFormat = null;
    String subtitle = null;
    String primaryPath;
    String secondaryPath;
    int savedPosition;
    public boolean changed = false;
    boolean paused = false;
    boolean stopped = false;
    ZoomLevel scaleMode;
    float baseScale;
    ZoomLevel fitMode;
    ViewMode viewMode = ViewMode.FOLDER;
    ViewMode fallbackMode = ViewMode.FOLDER;
    /**
     * Each instance gets its own ViewState objects and maps, and each new ViewState starts from
     * the values its constructor sets through reset.
     */
    ViewState primaryState = new ViewState();
    ViewState secondaryState = new ViewState();
    Map folderStates = new LinkedHashMap();
    Map effectSettings = new LinkedHashMap();
    float startScale = 0.0f;
    /**
     * Instance initializers run in declaration order, so minDelay copies defaultDelay and maxDelay
     * copies minDelay, which gives 50 for all three; moving these lines above defaultDelay would
     * copy 0 instead.
     */
    public int defaultDelay = 50;
    public int minDelay = this.defaultDelay;
    public int maxDelay = this.minDelay;
    int visibleRange = 2;
    public float alpha = 0.0f;
    boolean active = false;
    public int pageLimit;
    int mark = 0;
    boolean repeat = false;
    boolean shuffle = false;
    boolean wrapAround = false;
    public int gridRows;
    public int gridColumns;
    public int gridSpacing;
    ZoomLevel transition = ZoomLevel.REGULAR;
    public float zoom = 1.0f;
    /**
     * These are read from ScreenDefaults when the object is constructed, not when it is
     * deserialized.
     */
    public float defaultWidth = ScreenDefaults.getDefaultWidth();
    public float defaultHeight = ScreenDefaults.getDefaultHeight();
    public float defaultDensity = ScreenDefaults.getDefaultDensity();
    float zoomX = 1.0f;
    public MediaItem rootFolder;
    float zoomY = 1.0f;
    float zoomZ = 1.0f;
    CompletionMode completionMode = CompletionMode.AUTOCOMPLETE;
    TransitionEffect effectIn = TransitionEffect.none;
    TransitionEffect effectOut = TransitionEffect.none;
    TransitionEffect effectShow = TransitionEffect.none;
    TransitionEffect effectHide = TransitionEffect.none;
    TransitionEffect effectCurrent = TransitionEffect.none;
    TransitionEffect effectNext = TransitionEffect.none;
    TransitionEffect effectPrev = TransitionEffect.none;
    public float maxZoom;
    public boolean enableZoom;
    public boolean showThumbnails;
    public int thumbSize;
    public boolean showTitles;
    public boolean sound;
    public boolean enableTilt;
    public boolean showBorder;
    public boolean showShadow;
    public boolean vibrate;
    public boolean fitToScreen = false;
    public boolean centerImage = false;
    public boolean loopEnabled;
    boolean reversed;
    public boolean autoRotate;
    public boolean smoothScroll;
    public double pageDuration;
    public boolean showCaption;
    /**
     * backgroundColor starts as Color.BLACK, the opaque black ARGB int from
     * android.graphics.Color.
     */
    int backgroundColor = Color.BLACK;
    public boolean fullscreen;
    public boolean confirmDelete;
    public boolean enableSwipe;
    public boolean useCache;
    public boolean keepScreenOn;
    public boolean debugMode;
    public boolean hideStatusBar;
    public boolean animate;
    public boolean preload = true;
    SortOrder primarySort = SortOrder.name_asc;
    SortOrder secondarySort = SortOrder.date_desc;
    public boolean swipeEnabled = true;
    public boolean showBorderAlt = true;
    public boolean showShadowAlt = true;
    public boolean enableZoomAlt = false;
    public Randomizer randomizer = new Randomizer();
    public boolean saveStateAlt = true;
    public boolean debugModeAlt = false;
    public boolean showHintsAlt = true;
    public boolean autoSaveAlt = false;
    public boolean enablePreloadAlt = true;
    public boolean enableCacheAlt = true;
    public boolean enableHapticsAlt = true;

    /**
     * Returns the view state stored for a folder, creating and storing a new one on first use.
     *
     * @param folderPath the folder path to look up
     * @return view state for the folder
     */
    public ViewState getFolderState(String folderPath) {
        // containsKey, not a null check on get, decides whether to create a state, so a path
        // already mapped to null stays mapped to null and null is returned; the path itself may be
        // null, since LinkedHashMap accepts a null key.
        if (!this.folderStates.containsKey(folderPath)) {
            this.folderStates.put(folderPath, new ViewState());
        }
        return (ViewState) this.folderStates.get(folderPath);
    }

    /**
     * Returns the settings stored for a transition effect, creating and storing new ones on first use.
     */
    public com.garlatro.galleryPro.transition.TransitionOffset getEffectSettings(TransitionEffect effect) {
        // Recreates the map when it is null, which the field initializer cannot prevent because
        // deserialization skips initializers.
        if (this.effectSettings == null) {
            this.effectSettings = new LinkedHashMap();
        }
        // Keys are TransitionEffect values, so each effect has at most one TransitionOffset, and
        // repeated calls for the same effect return the stored object.
        if (!this.effectSettings.containsKey(effect)) {
            this.effectSettings.put(effect, new com.garlatro.galleryPro.transition.TransitionOffset());
        }
        return (com.garlatro.galleryPro.transition.TransitionOffset) this.effectSettings.get(effect);
    }
}
