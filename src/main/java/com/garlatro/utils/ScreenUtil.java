package com.garlatro.utils;

import android.content.Context;

/**
 * Screen size and density from the display metrics of the context's resources.
 */
public class ScreenUtil {

    // Screen width in pixels
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // Screen height in pixels
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Logical density, e.g. 1.0 at 160 dpi and 2.625 at 420 dpi
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
