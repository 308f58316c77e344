/*
 * Unity Ads listener that runs the supplied AdCompletionCallback when an ad finishes, whatever its
 * finish state; ready, start and error events are ignored.
 */
package com.garlatro.ads;

import com.garlatro.utils.AdCompletionCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

final class UnityAdsListener implements IUnityAdsListener {
    final AdCompletionCallback completionCallback;

    UnityAdsListener(AdCompletionCallback callback) {
        completionCallback = callback;
    }

    @Override
    public void onUnityAdsReady(String s) { }

    @Override
    public void onUnityAdsStart(String s) { }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // A null callback is allowed, and any exception thrown by onComplete is caught here, so it
        // does not propagate into the Unity Ads SDK.
        try {
            if (completionCallback != null)
                completionCallback.onComplete();
        } catch (Throwable t) { }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) { }
}
