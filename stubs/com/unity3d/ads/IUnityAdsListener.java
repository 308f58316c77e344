/*
 * Stand-in for the Unity Ads SDK 2.x/3.x (com.unity3d.ads): the ad event listener.
 */
package com.unity3d.ads;

/**
 * Receives the ad service's events.
 */
public interface IUnityAdsListener {
	/** An ad of the placement is ready to show. */
	void onUnityAdsReady(String placementId);

	/** The ad of the placement started. */
	void onUnityAdsStart(String placementId);

	/** The ad of the placement finished in the given state. */
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

	/** The ad service failed. */
	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
