package com.garlatro.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Static helpers for short messages to the user and for intent checks.
 */
public class DialogUtil {

    /**
     * Shows the string resource msgRes as a toast for the given duration (Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG).
     */
    public static void showToast(int msgRes, int duration, Context context) {
        Toast.makeText(context, msgRes, duration).show();
    }

    // Shows the message text as a long toast
    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // True if at least one activity on the device can handle the intent
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
