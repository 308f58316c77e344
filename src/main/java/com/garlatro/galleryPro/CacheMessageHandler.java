package com.garlatro.galleryPro;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the renderer's cache message processing unless the renderer has been released.
 */
class CacheMessageHandler implements Handler.Callback {

    final GalleryRenderer owner;

    CacheMessageHandler(GalleryRenderer gallery) {
        this.owner = gallery;
    }

    /**
     * @param message the received message
     * @return true if the processing ran
     */
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        boolean handled = false;
        try {
            // After release nothing runs and false is returned; true only if the processing
            // finished, since an exception skips the assignment.
            if (!this.owner.released) {
                this.owner.processCacheMessage();
                handled = true;
            }
        } catch (Throwable th) {
        }
        return handled;
    }
}
