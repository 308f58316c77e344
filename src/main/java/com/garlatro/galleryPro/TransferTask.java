/*
 * Holds everything one move needs until the ad-completion callback fires. Then it either opens a
 * folder picker over targets, whose choice TransferChooserListener turns into a move, or starts
 * the move at a path that is already known. Both ways run a TransferWorker inside a ProgressTask
 * sized by the item count, with move set to true.
 */
package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.picker.FolderPickerDialog;
import com.garlatro.utils.AdCompletionCallback;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.List;

class TransferTask implements AdCompletionCallback {
	final GalleryActivity2 activity;
	final List<MediaItem> items;
	final List<String> targets;
	final String path;
	final int message;
	final boolean subfolderPerSourceDir;
	final LinkedHashMap<String, String> folderMap;
	final AdCompletionCallback callback;

	TransferTask(GalleryActivity2 activity_, String path_, int message_,
			List<MediaItem> items_, boolean subfolderPerSourceDir_,
			LinkedHashMap<String, String> folderMap_,
			AdCompletionCallback callback_, List<String> targets_) {
		activity = activity_;
		path = path_;
		message = message_;
		items = items_;
		subfolderPerSourceDir = subfolderPerSourceDir_;
		folderMap = folderMap_;
		callback = callback_;
		targets = targets_;
	}

	public void onComplete() throws FileNotFoundException {
		// When no dialog can be shown, nothing happens, even when a path is already known.
		if (activity.canShowDialog()) {
			// hideItems passes Paths.hiddenFolder here; moveItems and unhideItems pass null and
			// get the picker.
			if (path == null) {
					activity.folderPicker = FolderPickerDialog.create(
							new TransferChooserListener(this), targets);
					activity.folderPicker.show(activity.getFragmentManager(), null);
			} else {
				// The callback reaches the worker, which calls it only after the transfer returns
				// normally.
				new ProgressTask(activity, message, items.size(),
						new TransferWorker(activity, items, path,
								subfolderPerSourceDir, true, folderMap, callback))
						.execute(new Void[0]);
			}
		}
	}

}
