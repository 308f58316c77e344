/*
 * Hands the view's media player to its renderer when run.
 */
package com.garlatro.vrplayer;

class PlayerRunnable implements Runnable {
	final VrVideoView view;

	PlayerRunnable(VrVideoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.renderer.setMediaPlayer(view.mediaPlayer);
	}
}
