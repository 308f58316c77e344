package com.garlatro.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Listener given to UnityAds.initialize. It takes no action on any event: readiness is asked of
 * UnityAds.isReady when an ad is wanted, and initialisation failures are swallowed.
 */
final class UnityAdsInitListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String s) { }

    @Override
    public void onUnityAdsStart(String s) { }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) { }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) { }
}
