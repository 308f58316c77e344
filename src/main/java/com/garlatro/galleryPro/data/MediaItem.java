package com.garlatro.galleryPro.data;

import java.io.Serializable;

/**
 * One image or video of the device's media store. Items are equal when their ids are.
 */
public class MediaItem implements Serializable {
    public long id;
    public String path;
    public String name;
    public String mimeType;
    public long dateTaken;

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** The folder that holds the item, which is its album. */
    public String folder() {
        return new java.io.File(path).getParent();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && ((MediaItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
