package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.picker.FolderPickerDialog;
import com.garlatro.utils.AdCompletionCallback;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Starts a transfer. Without a path it first asks for a destination folder; with one it goes
 * straight to the worker.
 */
class TransferTask implements AdCompletionCallback {
	final GalleryActivity2 activity;
	final List<MediaItem> items;
	final List<String> targets;
	final String teh_path;
	final int teh_message;
	final boolean teh_remove;
	final LinkedHashMap<String, String> teh_saver;
	final AdCompletionCallback teh_success;

	TransferTask(GalleryActivity2 activity_, String path_, int teh_message_,
			List<MediaItem> items_, boolean remove_,
			LinkedHashMap<String, String> saver_,
			AdCompletionCallback success_, List<String> targets_) {
		activity = activity_;
		teh_path = path_;
		teh_message = teh_message_;
		items = items_;
		teh_remove = remove_;
		teh_saver = saver_;
		teh_success = success_;
		targets = targets_;
	}

	/**
	 * Both branches do nothing when canShowDialog is false, so even a transfer with a known path
	 * is dropped then. The progress total is items.size().
	 */
	public void onComplete() throws FileNotFoundException {
		if (activity.canShowDialog()) {
			if (teh_path == null) {
					activity.folderPicker = FolderPickerDialog.create(
							new TransferChooserListener(this), targets);
					activity.folderPicker.show(activity.getFragmentManager(), null);
			} else {
				new ProgressTask(activity, teh_message, items.size(),
						new TransferWorker(activity, items, teh_path,
								teh_remove, true, teh_saver, teh_success))
						.execute(new Void[0]);
			}
		}
	}

}
