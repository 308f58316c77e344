package com.garlatro.utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects, e.g. LinkedHashMaps, in the default shared preferences. The
 * preference key is the string of the given string resource id, and the value is the serialized
 * object as Base64 text.
 */
public class PreferenceStore {

    /**
     * Returns the object stored under the key, or defaultValue if nothing is stored or the stored
     * text cannot be read back.
     */
    public static Object getStoredObject(Context context, int keyRes, Object defaultValue) {
        String text = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(keyRes), null);
        if (text == null) {
            return defaultValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Stores the value under the key, replacing what was there. The value must be Serializable;
     * otherwise an IllegalArgumentException is thrown and nothing is stored.
     */
    public static void putStoredObject(Context context, int keyRes, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(keyRes), Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }
}
