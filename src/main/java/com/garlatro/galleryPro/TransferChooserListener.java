package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.picker.FolderPickListener;

class TransferChooserListener implements FolderPickListener {
	final TransferTask owner;

	TransferChooserListener(TransferTask owner_) {
		owner = owner_;
	}

	public void onCancel() {
		owner.activity.folderPicker.dismiss();
	}

	/**
	 * Carries the owner's subfolder flag, folder map and callback into the worker as a move,
	 * then dismisses the picker held by the activity.
	 */
	public void onFolderPicked(String path) {
		(new ProgressTask(owner.activity, owner.message, owner.items.size(),
				new TransferWorker(owner.activity, owner.items, path,
						owner.subfolderPerSourceDir, true, owner.folderMap,
						owner.callback))).execute(new Void[0]);
		owner.activity.folderPicker.dismiss();
	}

}
