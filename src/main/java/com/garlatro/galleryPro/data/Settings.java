/*
 * Holds one Settings per process around the default shared preferences; getInstance replaces the
 * cached one whenever its prefs object is not the same instance that the given context resolves
 * to.
 */
package com.garlatro.galleryPro.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored preferences, shared by every part of the gallery.
 */
public class Settings {
    private static Settings instance;
    public final SharedPreferences prefs;

    private Settings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized Settings getInstance(Context context) {
        if (instance == null || instance.prefs != PreferenceManager.getDefaultSharedPreferences(context)) {
            // Built from the application context, so the kept instance holds no reference to an
            // activity.
            instance = new Settings(context.getApplicationContext());
        }
        return instance;
    }
}
