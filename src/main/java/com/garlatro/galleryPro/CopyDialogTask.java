/*
 * Once the ad-completion callback fires, opens a folder picker over the given targets. The choice
 * made there goes through CopyChooserListener, which starts the copy.
 */
package com.garlatro.galleryPro;

import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.picker.FolderPickerDialog;
import com.garlatro.utils.AdCompletionCallback;

import java.io.FileNotFoundException;
import java.util.List;

class CopyDialogTask implements AdCompletionCallback {
	final GalleryActivity2 activity;
	final List<MediaItem> items;
	final List<String> targets;

	CopyDialogTask(GalleryActivity2 activity_, List<MediaItem> items_,
			List<String> targets_) {
		activity = activity_;
		items = items_;
		targets = targets_;
	}

	public void onComplete() throws FileNotFoundException {
		// When no dialog can be shown, nothing happens and no copy starts.
		if (activity.canShowDialog()) {
				// Kept on the activity because the chooser listener dismisses it through that
				// field.
				activity.folderPicker = FolderPickerDialog.create(
						new CopyChooserListener(this), targets);
				activity.folderPicker.show(activity.getFragmentManager(), null);
		}
	}

}
