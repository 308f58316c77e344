package com.garlatro.galleryPro;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.garlatro.R;

/**
 * Joins the gallery activity, its GalleryGLView and the renderer: the renderer sets gallery, the
 * view registers itself, and both reach the activity's context and toggles through here.
 */
public class GalleryHost {
	final Activity activity;
	GalleryGLView view;
	/** Set by the GalleryRenderer when it is created. */
	public GalleryRenderer gallery;

	GalleryHost(Activity activity) {
		this.activity = activity;
	}

	public Context getContext() {
		return activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public boolean supportsGles3() {
		return glEsVersion() >= 0x30000;
	}

	public boolean supportsGles2() {
		return glEsVersion() >= 0x20000;
	}

	private int glEsVersion() {
		return ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion;
	}

	public void setGalleryView(GalleryGLView view) {
		this.view = view;
	}

	View getPrimaryToggle() {
		return activity.findViewById(R.id.primaryToggle);
	}

	CompoundButton getModeToggle() {
		return (CompoundButton) activity.findViewById(R.id.modeToggle);
	}

	View getSecondaryToggle() {
		return activity.findViewById(R.id.secondaryToggle);
	}
}
