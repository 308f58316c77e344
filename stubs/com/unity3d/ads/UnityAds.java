/*
 * Stand-in for the Unity Ads SDK 2.x/3.x (com.unity3d.ads): a plain ad service that is ready
 * once initialised and whose shown ad finishes completed right after show returns.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The ad service.
 */
public final class UnityAds {
	/** Placement that show(Activity) plays. */
	public static final String DEFAULT_PLACEMENT = "video";

	/** How a shown ad ended. */
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	/** Kinds of failure. */
	public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

	private static IUnityAdsListener listener;
	private static boolean initialized;

	private UnityAds() { }

	/**
	 * Initialises the service for the game and keeps the listener.
	 */
	public static void initialize(Activity activity, String gameId, IUnityAdsListener l) {
		listener = l;
		initialized = true;
	}

	/**
	 * True once initialised.
	 */
	public static boolean isReady() {
		return initialized;
	}

	/**
	 * Sets the listener that receives the events.
	 */
	public static void setListener(IUnityAdsListener l) {
		listener = l;
	}

	/**
	 * Shows an ad of the default placement: the listener hears its start now and its completed
	 * finish on the main looper, after show returns.
	 */
	public static void show(Activity activity) {
		final IUnityAdsListener l = listener;
		l.onUnityAdsStart(DEFAULT_PLACEMENT);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onUnityAdsFinish(DEFAULT_PLACEMENT, FinishState.COMPLETED);
			}
		});
	}
}
