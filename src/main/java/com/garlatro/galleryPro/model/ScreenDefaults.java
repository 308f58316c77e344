package com.garlatro.galleryPro.model;

import android.content.res.Resources;

/**
 * The screen size and density of the device, read from the system display metrics.
 */
public class ScreenDefaults {

    /**
     * @return screen width in pixels
     */
    public static float getDefaultWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * @return screen height in pixels
     */
    public static float getDefaultHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * @return logical density (1 at 160 dpi)
     */
    public static float getDefaultDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
