package com.garlatro.galleryPro.model;

import com.garlatro.galleryPro.data.MediaItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named album: its items in insertion order, keyed by item id.
 */
public class MediaGroup implements Serializable {

    private final String name;
    private final Map items = new LinkedHashMap();

    public MediaGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the live map of item id (Long) to MediaItem
     */
    public Map getItems() {
        return items;
    }

    /**
     * Adds an item, replacing any item with the same id.
     */
    public void add(MediaItem item) {
        items.put(item.id, item);
    }

    /**
     * Removes the item with this id.
     *
     * @return the removed item, or {@code null} if there was none
     */
    public Object remove(long id) {
        return items.remove(id);
    }

    public int size() {
        return items.size();
    }
}
