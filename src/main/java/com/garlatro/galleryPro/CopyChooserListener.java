package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.picker.FolderPickListener;
import com.garlatro.R.string;

class CopyChooserListener implements FolderPickListener {
	final CopyDialogTask owner;

	CopyChooserListener(CopyDialogTask owner_) {
		owner = owner_;
	}

	public void onCancel() {
		owner.activity.folderPicker.dismiss();
	}

	/**
	 * Copies keep the sources and put every file straight into the folder, and run without a
	 * folder map or callback. The picker is dismissed after the task starts.
	 */
	public void onFolderPicked(String path) {
		(new ProgressTask(
				owner.activity,
				string.copy,
				owner.items.size(),
				new TransferWorker(owner.activity, owner.items, path, false,
						false, null, null))).execute(new Void[0]);
		owner.activity.folderPicker.dismiss();
	}

}
