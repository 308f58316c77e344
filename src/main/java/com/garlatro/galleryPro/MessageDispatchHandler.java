package com.garlatro.galleryPro;

import android.os.Handler;
import android.os.Message;

/**
 * Forwards handler messages to the renderer's dispatch handling unless the renderer has been released.
 */
class MessageDispatchHandler implements Handler.Callback {

    final GalleryRenderer owner;

    MessageDispatchHandler(GalleryRenderer gallery) {
        this.owner = gallery;
    }

    /**
     * @param message the message to dispatch
     * @return true if the renderer handled the message
     */
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        boolean handled = false;
        try {
            // After release the message is dropped and reported unhandled; an exception thrown
            // while dispatching is swallowed and also yields false.
            if (!this.owner.released) {
                handled = GalleryRenderer.handleDispatch(this.owner, message);
            }
        } catch (Throwable th) {
        }
        return handled;
    }
}
