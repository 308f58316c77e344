package com.garlatro.galleryPro;

import com.garlatro.utils.AdCompletionCallback;

import java.util.LinkedHashMap;

/**
 * Completion callback that persists the folder map through the activity once a hide transfer
 * finishes.
 */
class FolderMapSaver implements AdCompletionCallback {
	final LinkedHashMap<String, String> teh_folder;
	final GalleryActivity2 activity;

	FolderMapSaver(GalleryActivity2 activity_,
			LinkedHashMap<String, String> folder_map) {
		activity = activity_;
		teh_folder = folder_map;
	}

	public void onComplete() {
		activity.saveFolderMap(teh_folder);
	}

}
