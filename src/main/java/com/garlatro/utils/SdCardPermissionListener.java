/*
 * Dialog button listener that opens the system document-tree picker from the activity it was built
 * with; ExternalStorage.ensureSdCardPermission sets it as the positive button of its SD card
 * dialog.
 */
package com.garlatro.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SdCardPermissionListener implements DialogInterface.OnClickListener {

    final Activity activity;

    SdCardPermissionListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Lets the user pick the SD card tree; the result arrives with request code 222
        // (see ExternalStorage.handleSdCardPermissionResult)
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Same extras as the availability check in ensureSdCardPermission, so the launched
            // intent is the one found to be handled.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
            // Any failure to start the picker is swallowed, so the dialog closes without further
            // effect.
            activity.startActivityForResult(intent, 222);
        } catch (Throwable e) {
        }
    }
}
