package com.garlatro.vrplayer;

/**
 * Told the angles the video is viewed at. The renderer reports (0, 0) when playback starts.
 * Called on the GL thread.
 */
public interface ViewAngleListener {
	void onViewAngleChanged(float angleX, float angleY);
}
