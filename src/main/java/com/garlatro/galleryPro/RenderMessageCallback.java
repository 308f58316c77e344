/*
 * Handles render-thread messages by calling GalleryGLView.handleRenderMessage under gallery.lock,
 * so the lock is held for a whole fling loop. On any exception it returns false, which lets the
 * Handler fall back to its own handleMessage.
 */
package com.garlatro.galleryPro;

import android.os.Handler;
import android.os.Message;

class RenderMessageCallback implements Handler.Callback {
    final GalleryGLView gallery;
    final GalleryHost host;

    RenderMessageCallback(GalleryGLView gallery, GalleryHost host){
        this.gallery = gallery;
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        try {
            synchronized (gallery.lock) {
                handled = gallery.handleRenderMessage(msg);
            }
        } catch (Throwable t) {
            handled = false;
        }
        return handled;
    }
}
