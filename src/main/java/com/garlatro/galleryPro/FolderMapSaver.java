/*
 * Completion callback that stores, through the activity, the same folder map instance that
 * hideItems handed to the transfer.
 */
package com.garlatro.galleryPro;

import com.garlatro.utils.AdCompletionCallback;

import java.util.LinkedHashMap;

class FolderMapSaver implements AdCompletionCallback {
	final LinkedHashMap<String, String> folderMap;
	final GalleryActivity2 activity;

	FolderMapSaver(GalleryActivity2 activity_,
			LinkedHashMap<String, String> folderMap_) {
		activity = activity_;
		folderMap = folderMap_;
	}

	public void onComplete() {
		activity.saveFolderMap(folderMap);
	}

}
