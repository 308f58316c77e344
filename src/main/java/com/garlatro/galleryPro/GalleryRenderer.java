package com.garlatro.galleryPro;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.Toast;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.data.Paths;
import com.garlatro.galleryPro.data.Settings;
import com.garlatro.galleryPro.math.Matrix;
import com.garlatro.galleryPro.media.ImageLibrary;
import com.garlatro.galleryPro.model.MediaGroup;
import com.garlatro.galleryPro.transition.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.*;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The gallery itself: the albums of the device (FOLDER), the items of one album (LIST) and one item
 * (DETAIL), laid out as cells by the chosen page transition, scrolled, zoomed, selected and played
 * as a slideshow. Drawing is GLES20; everything else runs on the UI thread or on the view's render
 * thread, and the state changes are posted to the host's toggles and options menu.
 */
class GalleryRenderer implements GLSurfaceView.Renderer {
	/** Distance of the eye from the page plane; the page plane fills the view's height. */
	static final float EYE = 3;

	GalleryHost host;
	final GallerySettings settings;
	final Context context;
	final SharedPreferences prefs;
	final PrefKeys prefKeys = new PrefKeys();
	final ImageLibrary mediaSource;
	final CategoryIndex index = new CategoryIndex();

	boolean released, suspended, destroyed, serviceMode;
	final String broadcastAction;
	/** 29 reloads the albums. */
	final Handler messageHandler;
	/** 31 is the service broadcast, 32 posts the state to the host. */
	final Handler uiHandler;
	/** 33 shows the path toast. */
	final Handler toastHandler;
	/** 35 starts the slideshow once the gallery has been idle. */
	final Handler idleHandler;
	/** Slideshow steps. */
	final Handler slideHandler;
	/** Thumbnail loading, on the view's render thread. */
	final Handler cacheHandler;

	ViewState viewState;
	/** The scroll state of the folder shown: offsetX is the position in entries. */
	ViewState currentFolder;
	PageTransition transition;

	List<MediaGroup> albums = new ArrayList<>();
	MediaGroup album;
	List<MediaItem> albumItems = new ArrayList<>();
	/** Selected album names in FOLDER, selected items in LIST. */
	final Set<Object> selection = new LinkedHashSet<>();
	private final Map<Long, ImageState> states = new HashMap<>();
	/** The laid out cells, in drawing order. */
	volatile List<GridCell> cells = new ArrayList<>();

	boolean hiddenShown, hiddenAlbumsEnabled = true, idleEnabled;
	boolean playing, slideshowOn = true;
	private float zoomStart = 1;
	private String lastToastPath;

	private final SettingsChangeListener settingsListener;
	private final MediaStoreObserver observer;
	private ActionReceiver receiver;

	GalleryRenderer(GalleryHost host, Handler renderHandler, GallerySettings settings, boolean serviceMode, boolean suspended, int adapterId, String startPath) {
		this.host = host;
		host.gallery = this;
		this.settings = settings;
		this.serviceMode = serviceMode;
		this.suspended = suspended;
		context = host.getContext();
		prefs = Settings.getInstance(context).prefs;
		mediaSource = ImageLibrary.getInstance(context);
		broadcastAction = context.getPackageName() + ".action.REFRESH";
		Paths.init();
		Looper main = Looper.getMainLooper();
		messageHandler = new Handler(main, new MessageDispatchHandler(this));
		uiHandler = new Handler(main, new SecondaryMessageHandler(this));
		toastHandler = new Handler(main, new TertiaryMessageHandler(this));
		idleHandler = new Handler(main, new QuaternaryMessageHandler(this));
		slideHandler = new Handler(main, new TransitionMessageHandler(this));
		cacheHandler = new Handler(renderHandler.getLooper(), new CacheMessageHandler(this));

		// A new run starts at the albums; the kept settings bring the folders' positions.
		settings.viewMode = ViewMode.FOLDER;
		settings.stopped = false;
		viewState = settings.primaryState;
		currentFolder = settings.getFolderState("");
		settings.scaleXFactor = settings.defaultWidth / settings.defaultHeight;
		loadTransitionPrefs();
		loadSlideshowFlags();
		loadAlbumConfig();
		loadZoomPrefs();
		loadSortPrefs();
		loadDisplayPrefs();
		loadPlayPrefs();
		loadColorAndToggles();
		loadIdleState();

		settingsListener = new SettingsChangeListener(this);
		prefs.registerOnSharedPreferenceChangeListener(settingsListener);
		observer = new MediaStoreObserver(this, messageHandler);
		context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
		context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
		if (serviceMode) {
			receiver = new ActionReceiver(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(receiver, new IntentFilter(broadcastAction), Context.RECEIVER_EXPORTED);
			} else {
				context.registerReceiver(receiver, new IntentFilter(broadcastAction));
			}
		}
		loadFolderPrefs();
		if (settings.animate) {
			onPlay();
		}
	}

	// ---------------------------------------------------------------- messages

	static boolean handleDispatch(GalleryRenderer r, Message msg) {
		if (msg.what == 29) {
			r.loadAlbums();
			return true;
		}
		return false;
	}

	static boolean handleSecondary(GalleryRenderer r, Message msg) {
		switch (msg.what) {
		case 31: r.loadAlbums(); return true;
		case 32: r.uiHandler.post(new ScreenStateUpdater(r)); r.uiHandler.post(new OptionsMenuRefresher(r)); return true;
		case 33: Toast.makeText(r.context, (String) msg.obj, Toast.LENGTH_SHORT).show(); return true;
		case 35: r.onPlay(); return true;
		default: return false;
		}
	}

	/** Makes the thumbnails of the laid out cells that have none. */
	void processCacheMessage() throws Exception {
		for (GridCell cell : cells) {
			if (cell.item.thumbnail == null && cell.item.item != null) {
				cell.item.thumbnail = mediaSource.thumbnail(cell.item.item, settings.thumbSize);
			}
		}
		requestFrame();
	}

	/**
	 * One slideshow step: moves on by a share of a page. Without repeat it stops on the last entry;
	 * with repeat, past the last entry it starts over in step, so each entry keeps a whole interval.
	 */
	void processTransitionMessage() {
		if (!playing) {
			return;
		}
		if (slideshowOn) {
			int count = entries().size();
			int before = Math.round(currentFolder.offsetX);
			float step = slideshowInterval() / (float) (settings.pageDuration * 1000);
			currentFolder.offsetX += settings.reversed ? -step : step;
			int now = Math.round(currentFolder.offsetX);
			if (!settings.repeat && (settings.reversed ? currentFolder.offsetX <= 0 : currentFolder.offsetX >= count - 1)) {
				currentFolder.offsetX = settings.reversed ? 0 : count - 1;
				playing = false;
			} else if (now > count - 1 || now < 0) {
				currentFolder.offsetX += settings.reversed ? count : -count;
			} else if (settings.shuffle && now != before) {
				currentFolder.offsetX += settings.randomizer.nextInt(count) - now;
			}
			layout();
			requestFrame();
			if (Math.round(currentFolder.offsetX) != before || !playing) {
				stateChanged();
			}
		}
		if (playing) {
			slideHandler.sendEmptyMessageDelayed(0, slideshowInterval());
		}
	}

	/** Posts the playback and view state to the host's toggles and options menu. */
	void stateChanged() {
		uiHandler.sendEmptyMessage(32);
	}

	// ---------------------------------------------------------------- albums

	/** Reads the albums again: the media store's, less the excluded ones, and the hidden ones. */
	void loadAlbums() {
		Map<String, MediaGroup> found = mediaSource.loadAlbums();
		Set<String> excluded = prefs.getStringSet(prefKeys.hiddenItemsKey(), Collections.<String>emptySet());
		Map<String, MediaGroup> shown = new LinkedHashMap<>();
		for (MediaGroup group : found.values()) {
			String name = group.getName();
			if (!excluded.contains(name) && !name.startsWith(Paths.hiddenFolder + File.separator)
					&& (settings.primaryPath == null || name.startsWith(settings.primaryPath))
					&& (settings.secondaryPath == null || name.toLowerCase().contains(settings.secondaryPath.toLowerCase()))) {
				shown.put(name, group);
			}
		}
		index.setPrimary(shown);
		index.setSecondary(mediaSource.loadFolders(Paths.hiddenFolder));
		sortAlbums();
	}

	/** Rebuilds the album list in the chosen order, keeping the open album if it still exists. */
	void sortAlbums() {
		albums = new ArrayList<>((Collection<MediaGroup>) index.getAllEntries(hiddenShown).values());
		final boolean byDate = settings.primarySort == SortOrder.date_asc || settings.primarySort == SortOrder.date_desc;
		final int sign = settings.primarySort == SortOrder.date_desc || settings.primarySort == SortOrder.name_desc ? -1 : 1;
		Collections.sort(albums, new Comparator<MediaGroup>() {
			public int compare(MediaGroup a, MediaGroup b) {
				return sign * (byDate ? Long.compare(latest(a), latest(b)) : a.getName().compareToIgnoreCase(b.getName()));
			}
		});
		MediaGroup open = album == null ? null : (MediaGroup) index.getAllEntries(hiddenShown).get(album.getName());
		if (album != null && open == null) {
			settings.viewMode = ViewMode.FOLDER;
			currentFolder = settings.getFolderState("");
			selection.clear();
		}
		album = open;
		albumItems = album == null ? new ArrayList<MediaItem>() : sortItems(album);
		selection.retainAll(new HashSet<Object>(isExploreMode() ? index.getAllEntries(hiddenShown).keySet() : albumItems));
		clampPosition();
		layout();
		requestFrame();
		stateChanged();
	}

	private static long latest(MediaGroup group) {
		long latest = 0;
		for (Object item : group.getItems().values()) {
			latest = Math.max(latest, ((MediaItem) item).dateTaken);
		}
		return latest;
	}

	List<MediaItem> sortItems(MediaGroup group) {
		List<MediaItem> items = new ArrayList<>((Collection<MediaItem>) group.getItems().values());
		final SortOrder order = settings.secondarySort;
		Collections.sort(items, new Comparator<MediaItem>() {
			public int compare(MediaItem a, MediaItem b) {
				switch (order) {
				case date_asc: return Long.compare(a.dateTaken, b.dateTaken);
				case date_desc: return Long.compare(b.dateTaken, a.dateTaken);
				case name_desc: return b.name.compareToIgnoreCase(a.name);
				default: return a.name.compareToIgnoreCase(b.name);
				}
			}
		});
		return items;
	}

	/** What the current mode shows: albums, or the open album's items. */
	List<?> entries() {
		return isExploreMode() ? albums : albumItems;
	}

	/** The item an entry shows: an album shows its first item. */
	MediaItem itemOf(Object entry) {
		if (entry instanceof MediaGroup) {
			List<MediaItem> items = sortItems((MediaGroup) entry);
			return items.isEmpty() ? null : items.get(0);
		}
		return (MediaItem) entry;
	}

	// ---------------------------------------------------------------- navigation

	/** Opens entry i: an album shows its items, an item is shown alone. */
	void open(int i) {
		if (isExploreMode()) {
			album = albums.get(i);
			albumItems = sortItems(album);
			settings.viewMode = ViewMode.LIST;
			currentFolder = settings.getFolderState(album.getName());
		} else {
			settings.viewMode = ViewMode.DETAIL;
			currentFolder.offsetX = i;
		}
		selection.clear();
		clampPosition();
		layout();
		requestFrame();
		stateChanged();
	}

	/** Goes one level up: DETAIL to LIST to FOLDER. A selection is cleared first. False at the top. */
	boolean onBackPressed() {
		if (!selection.isEmpty()) {
			clearSelection();
			return true;
		}
		if (settings.viewMode == ViewMode.DETAIL) {
			settings.viewMode = ViewMode.LIST;
		} else if (settings.viewMode == ViewMode.LIST) {
			settings.viewMode = ViewMode.FOLDER;
			album = null;
			albumItems = new ArrayList<>();
			currentFolder = settings.getFolderState("");
		} else {
			return false;
		}
		playing = false;
		layout();
		requestFrame();
		stateChanged();
		return true;
	}

	/** Key 2, the swipe down from the top edge, goes back one level. */
	void onMessageKey(int key) {
		if (key == 2) {
			onBackPressed();
		}
	}

	/** A single tap: in selection mode it selects or deselects, otherwise it opens the entry. */
	void onTouchUp(MotionEvent event) {
		GridCell cell = cellAt(event.getX(), event.getY());
		if (cell == null || settings.viewMode == ViewMode.DETAIL) {
			return;
		}
		if (selection.isEmpty()) {
			open(cell.index);
		} else {
			onTouchEvent(event);
		}
	}

	/** A long press selects or deselects the entry under it, outside DETAIL. */
	void onTouchEvent(MotionEvent event) {
		GridCell cell = cellAt(event.getX(), event.getY());
		if (cell == null || settings.viewMode == ViewMode.DETAIL) {
			return;
		}
		Object entry = entries().get(cell.index);
		Object key = entry instanceof MediaGroup ? ((MediaGroup) entry).getName() : entry;
		if (!selection.remove(key)) {
			selection.add(key);
		}
		layout();
		requestFrame();
		stateChanged();
	}

	/** A double tap on a cell beside the centre scrolls it to the centre; true when it did. */
	boolean onTouchMove(MotionEvent event) {
		GridCell cell = cellAt(event.getX(), event.getY());
		if (cell == null || cell.index == Math.round(currentFolder.offsetX)) {
			return false;
		}
		currentFolder.offsetX = cell.index;
		layout();
		requestFrame();
		stateChanged();
		return true;
	}

	void clearSelection() {
		selection.clear();
		layout();
		requestFrame();
		stateChanged();
	}

	// ---------------------------------------------------------------- scroll and zoom

	/** Applies the folder's scroll deltas: a view's width of drag moves one entry. */
	void updatePositions() {
		currentFolder.offsetX += currentFolder.deltaX / viewWidth();
		clampPosition();
		layout();
	}

	private void clampPosition() {
		int count = entries().size();
		if (settings.wrapAround && count > 0) {
			currentFolder.offsetX = ((currentFolder.offsetX % count) + count) % count;
		} else {
			currentFolder.offsetX = Math.max(0, Math.min(currentFolder.offsetX, count - 1));
		}
	}

	void beginZoom() {
		zoomStart = settings.zoom;
	}

	void endZoom() {
		zoomStart = settings.zoom;
	}

	/**
	 * Pinch: the zoom at the pinch's start times scale. Double tap: scale, or
	 * the zoom limit when the zoom already is scale. Always within 1 and the limit.
	 */
	void setZoomTarget(boolean doubleTap, float scale) {
		if (!settings.enableZoom) {
			return;
		}
		float target = doubleTap ? (Math.abs(settings.zoom - scale) < 0.01f ? settings.maxZoom : scale) : zoomStart * scale;
		settings.zoom = Math.max(1, Math.min(target, settings.maxZoom));
		layout();
		requestFrame();
	}

	/** Back to the centred entry at zoom 1. */
	void onTouchDiff() {
		settings.zoom = 1;
		currentFolder.offsetX = Math.round(currentFolder.offsetX);
		layout();
		requestFrame();
	}

	void pauseScroll() {
		slideshowOn = false;
	}

	void resumeScroll() {
		slideshowOn = true;
		currentFolder.offsetX = Math.round(currentFolder.offsetX);
		clampPosition();
		layout();
		requestFrame();
		stateChanged();
	}

	boolean canDraw() {
		return !released && !entries().isEmpty();
	}

	boolean canNavigate() {
		return !released && entries().size() > 1;
	}

	// ---------------------------------------------------------------- slideshow

	void onPlay() {
		if (playing || entries().isEmpty()) {
			return;
		}
		playing = true;
		slideshowOn = true;
		// The current entry waits half an interval before it starts to move half a page, so it
		// too is shown for a whole interval.
		slideHandler.sendEmptyMessageDelayed(0, (long) (settings.pageDuration * 500));
		stateChanged();
	}

	/** A touch stops the slideshow. */
	void stopRepeat() {
		if (playing) {
			playing = false;
			slideHandler.removeMessages(0);
			stateChanged();
		}
		stopAutoPlay();
	}

	/** Restarts the idle wait, so the idle slideshow starts only after a quiet idle interval. */
	void stopAutoPlay() {
		idleHandler.removeMessages(35);
		if (idleEnabled && !released) {
			idleHandler.sendEmptyMessageDelayed(35, viewState.idleInterval * 1000L);
		}
	}

	void setSlideshowOn(boolean on) {
		slideshowOn = on;
	}

	/** Milliseconds between two slideshow steps. */
	int slideshowInterval() {
		return settings.defaultDelay;
	}

	boolean isSlideshowEnabled() {
		return playing && slideshowOn;
	}

	boolean isPlaybackRunning() {
		return playing;
	}

	boolean isStopped() {
		return settings.stopped;
	}

	boolean isDetailView() {
		return settings.viewMode == ViewMode.DETAIL;
	}

	boolean isGridView() {
		return transition instanceof GridTransition || settings.gridColumns > 1;
	}

	/** The view pauses: so does the slideshow. */
	void onPlayTapped() {
		stopRepeat();
		idleHandler.removeMessages(35);
		settings.paused = true;
	}

	/** The view is released: everything stops and the listeners go. */
	void onStopTapped() {
		stopRepeat();
		idleHandler.removeMessages(35);
		settings.stopped = true;
		released = destroyed = true;
		prefs.unregisterOnSharedPreferenceChangeListener(settingsListener);
		context.getContentResolver().unregisterContentObserver(observer);
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
		saveViewState();
	}

	/** The view resumes: the albums are read again. */
	void requestRefresh() {
		settings.paused = false;
		messageHandler.sendEmptyMessage(29);
		stopAutoPlay();
	}

	/** Shows the path of the entry in the centre, once for each entry. */
	void showToastPath() {
		List<?> entries = entries();
		if (!settings.showTitles || entries.isEmpty()) {
			return;
		}
		Object entry = entries.get(Math.round(currentFolder.offsetX));
		String path = entry instanceof MediaGroup ? ((MediaGroup) entry).getName() : ((MediaItem) entry).path;
		if (!path.equals(lastToastPath)) {
			lastToastPath = path;
			toastHandler.obtainMessage(33, path).sendToTarget();
		}
	}

	// ---------------------------------------------------------------- questions of the menus

	boolean isExploreMode() {
		return settings.viewMode == ViewMode.FOLDER;
	}

	boolean hasCurrentItem() {
		return isDetailView() && !albumItems.isEmpty();
	}

	List<MediaItem> getCurrentItems() {
		List<MediaItem> items = new ArrayList<>();
		if (hasCurrentItem()) {
			items.add(albumItems.get(Math.round(currentFolder.offsetX)));
		}
		return items;
	}

	/** The selected items; a selected album gives all its items. */
	List<MediaItem> getSelectedItems() {
		List<MediaItem> items = new ArrayList<>();
		for (Object key : selection) {
			if (key instanceof String) {
				items.addAll(sortItems((MediaGroup) index.getAllEntries(true).get(key)));
			} else {
				items.add((MediaItem) key);
			}
		}
		return items;
	}

	int getSelectedCount() {
		return selection.size();
	}

	boolean isSingleSelection() {
		return getSelectedItems().size() == 1;
	}

	/** Folders to copy into: every album's folder but those the items come from. */
	List<String> targetsFor(List<MediaItem> items) {
		List<String> targets = new ArrayList<>();
		for (MediaGroup group : albums) {
			targets.add(group.getName());
		}
		for (MediaItem item : items) {
			targets.remove(index.findKey(item));
		}
		return targets;
	}

	List<String> getSelectedTargets() {
		return targetsFor(getSelectedItems());
	}

	List<String> getCurrentTargets() {
		return targetsFor(getCurrentItems());
	}

	static boolean isHidden(MediaItem item) {
		return item.path.startsWith(Paths.hiddenFolder + File.separator);
	}

	/** Items can be hidden when none of them is hidden yet. */
	boolean canHide(List<MediaItem> items) {
		for (MediaItem item : items) {
			if (isHidden(item)) {
				return false;
			}
		}
		return true;
	}

	/** Hide or unhide fits a selection that is all hidden or all not hidden. */
	boolean canToggleHidden() {
		List<MediaItem> items = getSelectedItems();
		int hidden = 0;
		for (MediaItem item : items) {
			hidden += isHidden(item) ? 1 : 0;
		}
		return !items.isEmpty() && (hidden == 0 || hidden == items.size());
	}

	boolean canPlayCurrent() {
		List<MediaItem> items = getCurrentItems();
		return items.size() == 1 && items.get(0).isVideo();
	}

	boolean canPlayCurrentVr() {
		return canPlayCurrent();
	}

	boolean canPlaySelected() {
		List<MediaItem> items = getSelectedItems();
		return items.size() == 1 && items.get(0).isVideo();
	}

	/** Hidden albums can be shown when the setting allows it and there are any. */
	boolean isHiddenAlbumsEnabled() {
		return hiddenAlbumsEnabled && index.hasSecondary();
	}

	boolean areHiddenAlbumsShown() {
		return hiddenShown;
	}

	void showHiddenAlbums() {
		hiddenShown = true;
		sortAlbums();
	}

	void hideHiddenAlbums() {
		hiddenShown = false;
		sortAlbums();
	}

	/** Keeps the selected albums out of the gallery from now on. */
	void excludeSelected() {
		Set<String> excluded = new HashSet<>(prefs.getStringSet(prefKeys.hiddenItemsKey(), Collections.<String>emptySet()));
		for (Object key : selection) {
			if (key instanceof String) {
				excluded.add((String) key);
			}
		}
		selection.clear();
		prefs.edit().putStringSet(prefKeys.hiddenItemsKey(), excluded).apply();
	}

	/** While a transfer runs, media store changes are not followed. */
	void beginUpdate() {
		suspended = true;
	}

	void endUpdate() {
		suspended = false;
	}

	/** Transferred items leave the selection, and moved ones leave the index. */
	void onItemsTransferred(List items) {
		List gone = new ArrayList();
		for (Object item : items) {
			selection.remove(item);
			if (!new File(((MediaItem) item).path).exists()) {
				gone.add(item);
			}
		}
		index.removeFromIndex(gone);
	}

	void refresh() {
		messageHandler.sendEmptyMessage(29);
	}

	/** Reads the albums again when reload is set, and makes the thumbnails again when thumbnails is. */
	void scheduleRefresh(boolean reload, boolean thumbnails) {
		if (reload) {
			refresh();
		}
		if (thumbnails) {
			reloadTextures();
		}
	}

	// ---------------------------------------------------------------- settings

	private boolean bool(String key, boolean value) {
		return prefs.getBoolean(key, value);
	}

	private int number(String key, int value) {
		return Integer.parseInt(prefs.getString(key, String.valueOf(value)));
	}

	void loadTransitionPrefs() {
		settings.effectCurrent = TransitionEffect.valueOf(prefs.getString(prefKeys.transitionEffectKey(), TransitionEffect.none.name()));
		settings.defaultDelay = number(prefKeys.transitionSpeedKey(), 50);
		settings.reversed = bool(prefKeys.transitionDirectionKey(), false);
		transition = createTransition(settings.effectCurrent);
		transition.attach(settings.effectCurrent, settings);
		settings.effectConfig = transition;
		layout();
	}

	/**
	 * The transition of an effect; random picks one of the others. Effects without a transition
	 * of their own use the plain PageTransition.
	 */
	PageTransition createTransition(TransitionEffect effect) {
		if (effect == TransitionEffect.random) {
			TransitionEffect[] all = TransitionEffect.values();
			effect = all[2 + settings.randomizer.nextInt(all.length - 2)];
		}
		switch (effect) {
		case horizontal2: case horizontal2center: case vertical2nospace: case vertical2: return new Grid2Transition();
		case horizontal3: case vertical3nospace: case vertical3: return new Grid3Transition();
		case horizontal4: case vertical4nospace: case vertical4: return new Grid4Transition();
		case horizontal_slop: case slop: case slopc: return new TiltTransition();
		case horizontal_slop2: case slopr: case slopcr: return new GridSpinTransition();
		case horizontal_rotate: case slopl: case slopcl: return new TiltRotateTransition();
		case vertical_slop: case vertical_reverse_slop: return new GridFadeTransition();
		case circle: return new CylinderTransition();
		case half_circle_back: case half_circle_front: return new SphereTransition();
		case parabola: case parabola_old: case Ultapulta_parabola: return new WaveTransition();
		case circle_spiral: case circle_spiral2: case helix: return new LogSwirlTransition();
		case snake: return new RippleTransition();
		case space: case zoom_inout: return new DepthTransition();
		case slide: case wipe: return new FlatSlideTransition();
		case vertical_slide: case slide_vertical: return new VerticalSlideTransition();
		case crossfade: case fade_inout: case zoom_slide: return new ShrinkTransition();
		case card: case swap: case Ultapulta: return new IndexedGridTransition();
		case slide_3d: case slide_3d2: case rotation_3d: case swing: return new DepthRotateTransition();
		case Carousel: case Carousel2: return new RotateWheelTransition();
		case cube: case cube2: case cube_inside: return new CubeTransition();
		case bookshelf: case bookshelf2: case bookshelfc: return new DiamondTransition();
		default: return new PageTransition();
		}
	}

	void loadSlideshowFlags() {
		settings.shuffle = bool(prefKeys.slideshowShuffleKey(), false);
		settings.repeat = bool(prefKeys.slideshowRepeatKey(), true);
		settings.animate = bool(prefKeys.slideshowAutoStartKey(), false);
	}

	void loadAlbumConfig() {
		hiddenAlbumsEnabled = bool(prefKeys.albumConfigKey(), true);
	}

	void loadZoomPrefs() {
		settings.enableZoom = bool(prefKeys.zoomKey(), true);
		settings.maxZoom = number(prefKeys.zoomLimitKey(), 3);
	}

	/** The thumbnail size follows the setting. */
	void reloadLayout() {
		settings.thumbSize = number(prefKeys.thumbnailSizeKey(), 256);
		layout();
	}

	/** Drops the thumbnails, so that they are made again at the current size. */
	void reloadTextures() {
		for (ImageState state : states.values()) {
			state.thumbnail = null;
		}
		cacheHandler.sendEmptyMessage(0);
	}

	void loadFolderPrefs() {
		settings.primaryPath = prefs.getString(prefKeys.folderKey(), null);
		settings.secondaryPath = prefs.getString(prefKeys.folderFilterKey(), null);
		loadAlbums();
	}

	void loadSortPrefs() {
		settings.secondarySort = SortOrder.valueOf(prefs.getString(prefKeys.sortOrderKey(), SortOrder.date_desc.name()));
		settings.primarySort = SortOrder.valueOf(prefs.getString(prefKeys.folderSortOrderKey(), SortOrder.name_asc.name()));
		sortAlbums();
	}

	void loadDisplayPrefs() {
		settings.gridColumns = number(prefKeys.displayColumnsKey(), 1);
		settings.gridRows = number(prefKeys.displayRowsKey(), 1);
		settings.fitToScreen = "fit".equals(prefs.getString(prefKeys.displayModeKey(), "fit"));
		settings.thumbSize = number(prefKeys.thumbnailSizeKey(), 256);
		layout();
	}

	void loadPlayPrefs() {
		settings.pageDuration = number(prefKeys.playIntervalKey(), 3);
		settings.wrapAround = bool(prefKeys.playLoopKey(), false);
	}

	void loadColorAndToggles() {
		settings.backgroundColor = prefs.getInt(prefKeys.backgroundColorKey(), 0xFF000000);
		settings.showTitles = bool(prefKeys.labelsKey(), true);
	}

	void loadIdleState() {
		idleEnabled = bool(prefKeys.idleKey(), false);
		viewState.idleInterval = number(prefKeys.idleIntervalKey(), 60 * 60);
		stopAutoPlay();
	}

	/** Keeps the settings with their view states for the next start. */
	void saveViewState() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(settingsFile(context)));
			out.writeObject(settings);
			out.close();
		} catch (Exception e) {
			// the next start begins with fresh settings
		}
	}

	static File settingsFile(Context context) {
		return new File(context.getFilesDir(), "gallery.settings");
	}

	// ---------------------------------------------------------------- layout

	private float viewWidth() {
		return host.view != null && host.view.getWidth() > 0 ? host.view.getWidth() : settings.defaultWidth;
	}

	private float viewHeight() {
		return host.view != null && host.view.getHeight() > 0 ? host.view.getHeight() : settings.defaultHeight;
	}

	/** Lays out the entries near the current position as cells, in drawing order. */
	synchronized void layout() {
		if (transition == null) {
			return;
		}
		List<?> entries = entries();
		List<GridCell> laid = new ArrayList<>();
		int centre = Math.round(currentFolder.offsetX);
		for (int i = Math.max(0, centre - 16); i < Math.min(entries.size(), centre + 17); i++) {
			Object entry = entries.get(i);
			MediaItem item = itemOf(entry);
			ImageState state = states.get(item == null ? 0 : item.id);
			if (state == null) {
				state = new ImageState();
				state.item = item;
				states.put(item == null ? 0 : item.id, state);
			}
			state.index = i;
			state.selected = selection.contains(entry instanceof MediaGroup ? ((MediaGroup) entry).getName() : entry);
			GridCell cell = new GridCell(i, state, i % Math.max(1, settings.gridColumns));
			cell.setPosition(currentFolder.offsetX, currentFolder.offsetY, Math.max(1, entries.size()));
			cell.transform = new ViewTransform();
			transition.transform(transition.mapIndex(i), cell.x, cell.y, cell.transform, currentFolder);
			transition.applyFrameHook(cell, cell.transform);
			cell.visible = cell.transform.scaleY > 0;
			cell.setDepth(transition.resolveTarget(cell, currentFolder).transformPoint(0, 0, 0)[2]);
			laid.add(cell);
		}
		Collections.sort(laid);
		cells = laid;
		cacheHandler.sendEmptyMessage(0);
	}

	/** The frontmost visible cell whose page covers the view's point. */
	GridCell cellAt(float x, float y) {
		List<GridCell> laid = cells;
		float aspect = settings.scaleXFactor;
		for (int i = laid.size() - 1; i >= 0; i--) {
			GridCell cell = laid.get(i);
			if (!cell.visible) {
				continue;
			}
			Matrix m = transition.resolveTarget(cell, currentFolder);
			float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
			for (int corner = 0; corner < 4; corner++) {
				float[] p = m.transformPoint(corner % 2 == 0 ? -aspect : aspect, corner < 2 ? -cell.transform.scaleY : cell.transform.scaleY, 0);
				float depth = EYE / (EYE - p[2] * settings.zoom) * settings.zoom;
				float sx = (p[0] * depth / aspect + 1) / 2 * viewWidth();
				float sy = (1 - p[1] * depth) / 2 * viewHeight();
				left = Math.min(left, sx);
				right = Math.max(right, sx);
				top = Math.min(top, sy);
				bottom = Math.max(bottom, sy);
			}
			if (x >= left && x <= right && y >= top && y <= bottom) {
				return cell;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- drawing

	private int program;
	private final float[] projection = new float[16];
	private final Map<ImageState, Integer> textures = new HashMap<>();
	private FloatBuffer quad;

	/** Set once the GL surface exists; frames are requested only from then on. */
	private volatile boolean surface;

	void requestFrame() {
		if (surface) {
			host.view.requestRender();
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, "uniform mat4 m; attribute vec4 p; attribute vec2 t; varying vec2 v; void main() { gl_Position = m * p; v = t; }"));
		GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, "precision mediump float; uniform sampler2D s; uniform vec4 c; uniform float u; varying vec2 v; void main() { gl_FragColor = mix(c, texture2D(s, v) * c, u); }"));
		GLES20.glLinkProgram(program);
		quad = ByteBuffer.allocateDirect(4 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		quad.put(new float[] { -1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0 }).position(0);
		textures.clear();
		surface = true;
	}

	private static int shader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		settings.scaleXFactor = width / (float) height;
		float near = 1;
		android.opengl.Matrix.frustumM(projection, 0, -settings.scaleXFactor * near / EYE, settings.scaleXFactor * near / EYE, -near / EYE, near / EYE, near, 100);
		layout();
	}

	/** Draws the visible cells in their order, each its thumbnail on a page quad. */
	@Override
	public void onDrawFrame(GL10 gl) {
		// The depth shift steps once a frame, and frames follow until it stays at its bound.
		float depth = transition.position.value;
		transition.updateOffset();
		if (transition.position.value != depth) {
			layout();
			requestFrame();
		}
		int color = settings.backgroundColor;
		GLES20.glClearColor((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		GLES20.glUseProgram(program);
		int position = GLES20.glGetAttribLocation(program, "p"), texture = GLES20.glGetAttribLocation(program, "t");
		quad.position(0);
		GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
		quad.position(2);
		GLES20.glVertexAttribPointer(texture, 2, GLES20.GL_FLOAT, false, 16, quad);
		GLES20.glEnableVertexAttribArray(position);
		GLES20.glEnableVertexAttribArray(texture);
		float[] view = new float[16], mvp = new float[16];
		android.opengl.Matrix.setIdentityM(view, 0);
		android.opengl.Matrix.translateM(view, 0, 0, 0, -EYE);
		android.opengl.Matrix.scaleM(view, 0, settings.zoom, settings.zoom, 1);
		for (GridCell cell : cells) {
			Bitmap bitmap = cell.item.thumbnail;
			if (!cell.visible || bitmap == null) {
				continue;
			}
			if (!textures.containsKey(cell.item)) {
				int[] id = new int[1];
				GLES20.glGenTextures(1, id, 0);
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
				GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
				GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
				textures.put(cell.item, id[0]);
			}
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures.get(cell.item));
			Matrix m = new Matrix(transition.resolveTarget(cell, currentFolder));
			m.scale(settings.scaleXFactor * cell.transform.scaleX, cell.transform.scaleY, 1);
			android.opengl.Matrix.multiplyMM(mvp, 0, view, 0, m.m, 0);
			android.opengl.Matrix.multiplyMM(mvp, 0, projection, 0, mvp.clone(), 0);
			GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, mvp, 0);
			float shade = cell.item.selected ? 0.5f : 1;
			GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "c"), shade, shade, 1, 1);
			GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u"), 1);
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		}
		if (host.view.controller.isShown()) {
			// the back (grey) and play (green) controls, where BaseController.controlAt finds them
			float band = Math.min(viewWidth(), viewHeight()) / 8 / viewWidth() * 2;
			control(-1 + band / 2, band / 2, 0.8f, 0.8f, 0.8f);
			control(1 - band / 2, band / 2, 0.2f, 0.8f, 0.2f);
		}
	}

	/** A solid control band of half width w around x, over the middle third of the view's height. */
	private void control(float x, float w, float red, float green, float blue) {
		float[] mvp = new float[16];
		android.opengl.Matrix.setIdentityM(mvp, 0);
		android.opengl.Matrix.translateM(mvp, 0, x, 0, 0);
		android.opengl.Matrix.scaleM(mvp, 0, w, 1 / 3f, 1);
		GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "m"), 1, false, mvp, 0);
		GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "c"), red, green, blue, 1);
		GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u"), 0);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}
}
