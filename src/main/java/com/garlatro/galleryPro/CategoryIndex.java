package com.garlatro.galleryPro;

import com.garlatro.galleryPro.model.MediaGroup;
import com.garlatro.galleryPro.data.MediaItem;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Primary and secondary maps of named media groups, each with a reverse index
 * from item to the name of the group that holds it.
 */
public class CategoryIndex implements Serializable {

    private Map primary = new LinkedHashMap();
    private Map primaryIndex = new LinkedHashMap();
    private Map secondary = new LinkedHashMap();
    private Map secondaryIndex = new LinkedHashMap();

    /**
     * Returns a new map with the primary groups, followed by the secondary groups if requested.
     *
     * @param includeSecondary whether to add the secondary groups
     * @return map of group names to groups
     */
    public Map getAllEntries(boolean includeSecondary) {
        // A new shallow copy; a secondary group overwrites a primary group with the same name.
        LinkedHashMap entries = new LinkedHashMap();
        entries.putAll(this.primary);
        if (includeSecondary) {
            entries.putAll(this.secondary);
        }
        return entries;
    }

    /**
     * Sets the primary group map and rebuilds its item index.
     *
     * @param group the new primary group map
     */
    public void setPrimary(Map group) {
        // The caller's map is kept by reference, and the index reflects it only as of this call.
        // An item in several groups maps to the last one.
        this.primary = group;
        this.primaryIndex.clear();
        for (Object name : group.keySet()) {
            for (Object item : ((MediaGroup) group.get(name)).getItems().values()) {
                this.primaryIndex.put((MediaItem) item, name);
            }
        }
    }

    /**
     * Removes deleted items from their primary groups.
     * <p>
     * A group that becomes empty is removed from the primary map.
     *
     * @param listDeleted list of deleted items
     */
    public void removeFromIndex(List listDeleted) {
        Iterator it = listDeleted.iterator();
        while (it.hasNext()) {
            MediaItem image = (MediaItem) it.next();
            String name = (String) this.primaryIndex.remove(image);
            // Items absent from the primary index are skipped; secondary groups are never changed.
            if (name != null) {
                MediaGroup existing = (MediaGroup) this.primary.get(name);
                existing.remove(image.id);
                if (existing.size() == 0) {
                    // Removal uses getName(), so it must equal the map key or the empty group
                    // stays.
                    this.primary.remove(existing.getName());
                }
            }
        }
    }

    /**
     * Finds the name of the group holding an item, looking in the primary index first.
     *
     * @param image the item to find
     * @return group name, or {@code null} if not found
     */
    public String findKey(MediaItem image) {
        // When an item is in both indexes, the primary group's name wins.
        String name = (String) this.primaryIndex.get(image);
        if (name == null) {
            name = (String) this.secondaryIndex.get(image);
        }
        return name;
    }

    /**
     * Finds the group holding an item, looking in the primary map first.
     *
     * @param image the item to find
     * @return the group, or {@code null} if not found
     */
    public MediaGroup findEntry(MediaItem image) {
        String key = findKey(image);
        // Even a name found in the secondary index is tried in the primary map first, so a
        // same-named primary group wins.
        MediaGroup entry = (MediaGroup) primary.get(key);
        if (entry == null) {
            entry = (MediaGroup) secondary.get(key);
        }
        return entry;
    }

    /**
     * Sets the secondary group map and rebuilds its item index.
     *
     * @param group the new secondary group map
     */
    public void setSecondary(Map group) {
        this.secondary = group;
        this.secondaryIndex.clear();
        for (Object name : group.keySet()) {
            for (Object item : ((MediaGroup) group.get(name)).getItems().values()) {
                this.secondaryIndex.put((MediaItem) item, name);
            }
        }
    }

    /**
     * @return true if any secondary groups exist
     */
    public boolean hasSecondary() {
        return !this.secondary.isEmpty();
    }
}
