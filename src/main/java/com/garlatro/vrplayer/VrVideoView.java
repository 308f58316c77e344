/*
 * GLSurfaceView that owns a VideoRenderer and passes it a MediaPlayer. init must run before the
 * view is attached, and setMediaPlayer before onResume, since the queued PlayerRunnable reads the
 * player only when it runs on the GL thread.
 */
package com.garlatro.vrplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class VrVideoView extends GLSurfaceView {
	VideoRenderer renderer;
	MediaPlayer mediaPlayer = null;

	public VrVideoView(Context context) {
		super(context);
	}

	public VrVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Context applicationContext, int width, int height, boolean version2, ViewAngleListener viewAngleListener) {
		if (version2) {
			// setEGLContextClientVersion has to precede setRenderer.
			setEGLContextClientVersion(2);
		}
		renderer = new VideoRenderer(applicationContext, width, height, version2, viewAngleListener);
		this.setRenderer(renderer);
	}

	public void setMediaPlayer(MediaPlayer mp) {
		mediaPlayer = mp;
	}

	@Override
	public void onResume() {
		queueEvent(new PlayerRunnable(this));
		super.onResume();
	}

}
