package com.garlatro.galleryPro;

import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.garlatro.R;

/**
 * The on-screen back and play controls: a band at the left edge (back) and one at the right edge
 * (play), each a third of the view's height around its middle. A touch that starts on a control is
 * consumed until it ends, and lifting it there runs the gesture. The navigation settings hide the
 * controls, always or only while the slideshow plays, and hidden controls consume nothing.
 */
abstract class BaseController {
	final GalleryHost host;
	/** The control the current touch started on: 0 none, 1 back, 2 play. */
	private int pressed;

	BaseController(GalleryHost host) {
		this.host = host;
	}

	public abstract void onBackGesture();

	public abstract void onPlayGesture();

	boolean handleTouch(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = isShown() ? controlAt(event.getX(), event.getY()) : 0;
		}
		if (pressed == 0) {
			return false;
		}
		if (action == MotionEvent.ACTION_UP && controlAt(event.getX(), event.getY()) == pressed) {
			if (pressed == 1) {
				onBackGesture();
			} else {
				onPlayGesture();
			}
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			pressed = 0;
			return true;
		}
		return true;
	}

	boolean isShown() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.getContext());
		if (prefs.getBoolean(host.getContext().getString(R.string.MaroGallery_Gallery_hideNavigationControlTag), false)) {
			return false;
		}
		return !(prefs.getBoolean(host.getContext().getString(R.string.MaroGallery_Gallery_hideNavigationControlInPlayTag), false)
				&& host.gallery != null && host.gallery.isPlaybackRunning());
	}

	/** Which control lies under a point of the view: 0 none, 1 back, 2 play. */
	int controlAt(float x, float y) {
		int width = host.view.getWidth(), height = host.view.getHeight();
		float band = Math.min(width, height) / 8f;
		if (y < height / 3f || y > height * 2 / 3f) {
			return 0;
		}
		return x < band ? 1 : x > width - band ? 2 : 0;
	}
}
