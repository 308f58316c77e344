/*
 * Relays a broadcast to the gallery's UI handler as message 31, but only while the renderer is not
 * destroyed, is running in service mode, and the intent's action equals its configured broadcast
 * action.
 */
package com.garlatro.galleryPro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver  {
    final GalleryRenderer gallery;

    ActionReceiver(final GalleryRenderer gallery){
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent)  {
        try {
            if (gallery.destroyed) {
                return;
            }

            if (gallery.serviceMode && gallery.broadcastAction.equals(intent.getAction())) {
                gallery.uiHandler.sendEmptyMessage(31);
            }
        } catch (Throwable t) {
        }
    }
}
