/*
 * Adapts a ProgressTask to ProgressCallback, so the transfer can poll for cancellation and publish
 * progress counts through that task.
 */
package com.garlatro.galleryPro;

import com.garlatro.component.ProgressTask;
import com.garlatro.utils.ProgressCallback;

class TransferProgressListener implements ProgressCallback {
	final ProgressTask task;

	final TransferWorker owner;

	TransferProgressListener(TransferWorker owner_, ProgressTask progress_) {
		owner = owner_;
		task = progress_;
	}

	public boolean isCancelled() {
		return task.isCancelRequested();
	}

	public void onProgress(int progress) {
		task.publishProgress(progress);
	}

}
