package com.garlatro.galleryPro;

import android.widget.Toast;

import com.garlatro.R.string;
import com.garlatro.component.ProgressTask;
import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.utils.AdCompletionCallback;
import com.garlatro.utils.DialogUtil;
import com.garlatro.utils.ExternalStorage;
import com.garlatro.utils.ProgressCallback;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Body of a ProgressTask that transfers the paths of the given items and then reports the result
 * to the gallery.
 */
class TransferWorker implements com.garlatro.component.TaskBody {

   AdCompletionCallback callback;

   boolean subfolderPerSourceDir;

   LinkedHashMap folderMap;

   List items;

   boolean move;

   String targetPath;

   public TransferWorker(GalleryActivity2 activity_, List items_, String targetPath_, boolean subfolderPerSourceDir_, boolean move_, LinkedHashMap folderMap_, AdCompletionCallback callback_) {
      activity = activity_;
      items = items_;
      targetPath = targetPath_;
      subfolderPerSourceDir = subfolderPerSourceDir_;
      move = move_;
      folderMap = folderMap_;
      callback = callback_;
   }

   final GalleryActivity2 activity;

   /**
    * The finally block always pairs beginUpdate with endUpdate, reports the transferred items and
    * refreshes, even when the transfer throws. The callback runs only if copyFilesToDirectory returns
    * normally; when the transfer throws, the user is told that it failed. Every exception is
    * swallowed.
    */
   public void run(ProgressTask task) {
      try {
        List succeeded = new java.util.ArrayList();


        try {

           activity.host.gallery.beginUpdate();

           // Every element must be a MediaItem; only its path is passed on.
           List files = new java.util.ArrayList(items.size());
           for (Object o : items) {

              MediaItem item = (MediaItem)o;
              files.add(item.path);
           }
           
            ProgressCallback listener = new TransferProgressListener(this, task);
            ExternalStorage.copyFilesToDirectory(activity.context, activity.storageRoot, files, targetPath, listener, subfolderPerSourceDir, folderMap, move, succeeded);
            if (callback != null) {
               callback.onComplete();
            }
        }
        catch (Throwable e) {
           // This runs in the background, so the message is shown on the UI thread.
           activity.runOnUiThread(new Runnable() {
              public void run() {
                 DialogUtil.showToast(string.operation_failed, Toast.LENGTH_SHORT, activity.context);
              }
           });
        } finally {
          
            // Reports the items whose path is in succeeded. Duplicate items that share a path are
            // each reported.
            List copies = new java.util.ArrayList();
           for (Object item : items) {

              if (succeeded.contains(((MediaItem)item).path) ) {
                 copies.add(item);
              }

           }
           this.activity.host.gallery.onItemsTransferred(copies);
           this.activity.host.gallery.endUpdate();
        this.activity.host.gallery.refresh();
     }
   }
      catch (Throwable e) {
         // ignore
      }
   }



}
