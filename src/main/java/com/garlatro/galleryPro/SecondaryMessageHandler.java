package com.garlatro.galleryPro;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards handler messages to the renderer's secondary message handling.
 */
class SecondaryMessageHandler implements Handler.Callback {

    final GalleryRenderer owner;

    SecondaryMessageHandler(GalleryRenderer gallery) {
        this.owner = gallery;
    }

    /**
     * @param message the message to forward
     * @return true if the renderer handled the message
     */
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        boolean handled;
        try {
            // This forwards without checking the released flag; any exception is swallowed and
            // reported as unhandled.
            handled = GalleryRenderer.handleSecondary(this.owner, message);
        } catch (Throwable th) {
            handled = false;
        }
        return handled;
    }
}
