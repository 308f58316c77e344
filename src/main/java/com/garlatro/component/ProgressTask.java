package com.garlatro.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Runs a TaskBody in the background while a horizontal progress dialog shows the message and the
 * count out of total. Cancelling the dialog only requests cancellation; the body decides when to
 * stop. The dialog is dismissed when the body returns.
 */
public class ProgressTask extends AsyncTask<Void, Integer, Void> {

    final Context context;

    final int messageRes;

    final int total;

    final TaskBody body;

    ProgressDialog dialog;

    volatile boolean cancelRequested;

    public ProgressTask(Context context, int messageRes, int total, TaskBody body) {
        this.context = context;
        this.messageRes = messageRes;
        this.total = total;
        this.body = body;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(context.getString(messageRes));
        dialog.setMax(total);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelRequested = true;
            }
        });
        dialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        body.run(this);
        return null;
    }

    // True once the user cancelled the progress dialog
    public boolean isCancelRequested() {
        return cancelRequested;
    }

    // Sets the dialog's progress to the given count, on the UI thread
    public void publishProgress(int progress) {
        publishProgress(new Integer[] {progress});
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[values.length - 1]);
    }

    @Override
    protected void onPostExecute(Void result) {
        dialog.dismiss();
    }
}
