package com.garlatro.vrplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Plays the video in the intent data side by side, once for each eye, on a full screen.
 */
public class MPA extends Activity implements ViewAngleListener {
	VrVideoView view;
	MediaPlayer player;
	/**
	 * The view angles as the renderer last reported them. Written on the GL thread.
	 */
	volatile float angleX, angleY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The renderer is given the screen's size, so the view fills the whole screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		view = new VrVideoView(this);
		// true asks for OpenGL ES 2, which the renderer's shaders need.
		view.init(getApplicationContext(), metrics.widthPixels, metrics.heightPixels, true, this);
		setContentView(view);
		player = new MediaPlayer();
		// The renderer prepares and starts the player once its surface exists.
		view.setMediaPlayer(player);
		try {
			player.setDataSource(this, getIntent().getData());
		} catch (IOException e) {
			// A video that cannot be opened closes the player.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	protected void onPause() {
		// Stopped, the player is prepared and started again when the surface comes back.
		player.stop();
		view.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}

	@Override
	public void onViewAngleChanged(float angleX, float angleY) {
		this.angleX = angleX;
		this.angleY = angleY;
	}
}
