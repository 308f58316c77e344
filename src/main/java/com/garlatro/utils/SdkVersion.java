package com.garlatro.utils;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class SdkVersion {

    // True on Android 5.0 (API 21) or later, where document trees can be granted
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
