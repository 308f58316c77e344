/*
 * Static wrapper that initializes Unity Ads and shows an ad only while
 * UpgradeActivity.isBillingAvailable() returns false. The last activity and game id passed to
 * initialize are shared statically, and showAd reuses the stored game id when it re-runs
 * initialization. Every exception is swallowed, so a failure shows up only as showAd returning
 * false.
 */
package com.garlatro.ads;

import android.app.Activity;

import com.garlatro.utils.AdCompletionCallback;
import com.unity3d.ads.UnityAds;

public class UnityAdsHelper {
    protected static Activity currentActivity;
    protected static String gameId;

    public static void initialize(Activity activity, String gameId) {
        if (!UpgradeActivity.isBillingAvailable())
            try {
                // Passing the same activity again skips initialization; a different activity
                // triggers a fresh UnityAds.initialize and replaces the stored game id.
                if (currentActivity != activity) {
                    currentActivity = activity;
                    UnityAdsHelper.gameId = gameId;
                    UnityAds.initialize(currentActivity, UnityAdsHelper.gameId, new UnityAdsInitListener());
                }
            } catch (Throwable t) { }
    }

    public static boolean showAd(Activity activity, AdCompletionCallback callback) {
        boolean shown = false;
        if (!UpgradeActivity.isBillingAvailable())
            try {
                initialize(activity, gameId);
                // When no ad is ready, nothing is shown, the callback is neither registered nor
                // run, and the method returns false.
                if (UnityAds.isReady()) {
                    UnityAds.setListener(new UnityAdsListener(callback));
                    UnityAds.show(activity);
                    shown = true;
                }
            } catch (Throwable t) { }
        return shown;
    }
}
