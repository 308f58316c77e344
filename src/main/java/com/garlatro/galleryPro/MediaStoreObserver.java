package com.garlatro.galleryPro;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Sends message 29 to the renderer's handler when observed content changes,
 * unless the renderer is released or suspended.
 */
class MediaStoreObserver extends ContentObserver {

    final GalleryRenderer owner;

    public MediaStoreObserver(GalleryRenderer gallery, Handler handler) {
        super(handler);
        this.owner = gallery;
    }

    /**
     * @param selfChange true if the change was initiated by this observer
     */
    @Override
    public void onChange(boolean selfChange) {
        // Changes while released or suspended are dropped, not queued; each other change sends its
        // own message.
        if (!this.owner.released && !this.owner.suspended) {
            this.owner.messageHandler.sendEmptyMessage(29);
        }
    }
}
