// Stand-in for the outside PIN-lock library (com.garlatro.pinlocklib): a small working PIN lock
// that answers request 1030 with the algorithm's name as the result intent's action.
package com.garlatro.pinlocklib;

import android.app.Activity;
import android.content.Intent;

public class PinLock {

    /** Request code of the PIN screen's result. */
    public static final int REQUEST_CODE = 1030;

    /** Extra holding the algorithm name that the PIN screen hands back as its result's action. */
    public static final String EXTRA_ALGORITHM = "com.garlatro.pinlocklib.ALGORITHM";

    /** Starts the PIN screen for a result with request code 1030. */
    public static void start(Activity activity, String algorithmName) {
        Intent intent = new Intent(activity, PinLockActivity.class);
        intent.putExtra(EXTRA_ALGORITHM, algorithmName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
