package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.picker.FolderPickListener;

class TransferChooserListener implements FolderPickListener {
	final TransferTask owner;

	TransferChooserListener(TransferTask teh_message_) {
		owner = teh_message_;
	}

	public void onCancel() {
		owner.activity.folderPicker.dismiss();
	}

	/**
	 * Carries the owner's remove flag, folder map and callback into the worker with skipHidden
	 * set, then dismisses the picker held by the activity.
	 */
	public void onFolderPicked(String path) {
		(new ProgressTask(owner.activity, owner.teh_message, owner.items.size(),
				new TransferWorker(owner.activity, owner.items, path,
						owner.teh_remove, true, owner.teh_saver,
						owner.teh_success))).execute(new Void[0]);
		owner.activity.folderPicker.dismiss();
	}

}
