package com.garlatro.galleryPro;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Edits the values for an entry.
 */
public final class CacheEditor {
    /**
     * commit() reads written to choose between keeping and removing the entry.
     */
    boolean written;
    final DiskCache cache;
    final CacheEntry entry;

    CacheEditor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    /**
     * Returns a new unbuffered output stream to write the value at
     * {@code index}.
     *
     * @throws java.io.FileNotFoundException if unable to open the dirty file
     */
    public OutputStream newOutputStream(int index) throws FileNotFoundException {
        // Locks on the cache, so the editor check and the file open are atomic with other cache
        // edits.
        synchronized (cache) {
            // Only the entry's current editor may write; a finished or replaced editor gets
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Writes go to the entry's dirty file for this index, not the live value.
            return new CacheOutputStream(this, new FileOutputStream(entry.dirtyFile(index)));
        }
    }

    /**
     * Commits this edit. If the flag is set, the edit is discarded and the
     * entry is removed instead.
     */
    public void commit() throws IOException {
        if (written) {
            cache.completeEdit(this, false);
            cache.remove(entry.key);
        } else {
            cache.completeEdit(this, true);
        }
    }


    /**
     * Aborts this edit.
     */
    public void abort() throws IOException {
        cache.completeEdit(this, false);
    }
}
