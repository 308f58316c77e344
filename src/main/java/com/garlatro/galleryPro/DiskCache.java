package com.garlatro.galleryPro;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A disk cache of keyed entries in one directory, each with valueCount values stored as files
 * (see CacheEntry). A journal file in the directory records every change, one line each:
 * "DIRTY key" when an edit starts, "CLEAN key len0 len1 ..." when an entry becomes or stays
 * readable, "REMOVE key" when it goes; replaying it on open restores the committed entries.
 * Keys are used as file names, so they must be plain file-name-safe strings without spaces or
 * line breaks; they are not checked.
 */
public final class DiskCache {
	static final String JOURNAL_FILE = "journal";

	final File directory;
	final int valueCount;
	private final File journalFile;
	private final Map<String, CacheEntry> entries = new LinkedHashMap<String, CacheEntry>();
	private Writer journalWriter;

	private DiskCache(File directory_, int valueCount_) {
		directory = directory_;
		valueCount = valueCount_;
		journalFile = new File(directory_, JOURNAL_FILE);
	}

	/**
	 * Opens the cache in directory (made if missing), replaying its journal if there is one.
	 * Entries whose last edit never finished are dropped with their files. From then on every
	 * change is appended to the journal.
	 */
	public static DiskCache open(File directory, int valueCount) throws IOException {
		directory.mkdirs();
		if (!directory.isDirectory()) {
			throw new IOException("cannot make cache directory " + directory);
		}
		DiskCache cache = new DiskCache(directory, valueCount);
		if (cache.journalFile.exists()) {
			cache.readJournal();
		}
		cache.journalWriter = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(cache.journalFile, true), StandardCharsets.UTF_8));
		return cache;
	}

	/**
	 * Replays the journal. Rule: any line that is not DIRTY or REMOVE with a key, or CLEAN with a
	 * key and valueCount lengths, makes open throw IOException (the journal is left as it is).
	 * A DIRTY line marks an edit in progress; one that no later CLEAN or REMOVE closes means the
	 * edit was cut short, so that entry's dirty and clean files are deleted and it is dropped.
	 */
	private void readJournal() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				new FileInputStream(journalFile), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.split(" ");
				String kind = parts[0];
				if (parts.length < 2 || (!kind.equals("CLEAN") && parts.length != 2)) {
					throw new IOException("unexpected journal line: " + line);
				}
				String key = parts[1];
				if (kind.equals("REMOVE")) {
					entries.remove(key);
					continue;
				}
				CacheEntry entry = entries.get(key);
				if (entry == null) {
					entry = new CacheEntry(this, key);
					entries.put(key, entry);
				}
				if (kind.equals("DIRTY")) {
					entry.currentEditor = new CacheEditor(this, entry);
				} else if (kind.equals("CLEAN")) {
					String[] lengths = new String[parts.length - 2];
					System.arraycopy(parts, 2, lengths, 0, lengths.length);
					entry.setLengths(lengths);
					entry.readable = true;
					entry.currentEditor = null;
				} else {
					throw new IOException("unexpected journal line: " + line);
				}
			}
		} finally {
			reader.close();
		}
		for (Iterator<CacheEntry> it = entries.values().iterator(); it.hasNext();) {
			CacheEntry entry = it.next();
			if (entry.currentEditor != null) {
				for (int i = 0; i < valueCount; ++i) {
					entry.dirtyFile(i).delete();
					entry.cleanFile(i).delete();
				}
				it.remove();
			}
		}
	}

	/** Appends one line to the journal and flushes it, so a reopen sees it. */
	private void journal(String line) throws IOException {
		journalWriter.write(line);
		journalWriter.write('\n');
		journalWriter.flush();
	}

	/**
	 * Starts an edit of the entry for key (a file-name-safe string), creating the entry if it is
	 * new. Returns null while another editor of that entry is still open.
	 */
	public synchronized CacheEditor edit(String key) throws IOException {
		CacheEntry entry = entries.get(key);
		if (entry == null) {
			entry = new CacheEntry(this, key);
			entries.put(key, entry);
		} else if (entry.currentEditor != null) {
			return null;
		}
		CacheEditor editor = new CacheEditor(this, entry);
		entry.currentEditor = editor;
		journal("DIRTY " + key);
		return editor;
	}

	/**
	 * Ends the edit. On success each value that was written replaces its clean file and the lengths
	 * are recorded; a new entry needs every value, or it is dropped like a failed edit. Otherwise
	 * the dirty files are deleted, the previous values stay readable, and an entry that was never
	 * readable is dropped.
	 *
	 * @throws IllegalStateException if editor is not the entry's current editor
	 */
	synchronized void completeEdit(CacheEditor editor, boolean success) throws IOException {
		CacheEntry entry = editor.entry;
		if (entry.currentEditor != editor) {
			throw new IllegalStateException();
		}
		if (success && !entry.readable) {
			for (int i = 0; i < valueCount; ++i) {
				if (!entry.dirtyFile(i).exists()) {
					success = false;
				}
			}
		}
		for (int i = 0; i < valueCount; ++i) {
			File dirty = entry.dirtyFile(i);
			if (!success) {
				dirty.delete();
			} else if (dirty.exists()) {
				File clean = entry.cleanFile(i);
				clean.delete();
				if (!dirty.renameTo(clean)) {
					throw new IOException("cannot rename " + dirty + " to " + clean);
				}
				entry.lengths[i] = clean.length();
			}
		}
		entry.currentEditor = null;
		if (entry.readable || success) {
			entry.readable = true;
			journal("CLEAN " + entry.key + entry.lengthsString());
		} else {
			entries.remove(entry.key);
			journal("REMOVE " + entry.key);
		}
	}

	/**
	 * Returns the value at index of the entry for key as a stream of its clean file, or null when
	 * the entry is absent or not yet readable.
	 */
	public synchronized InputStream get(String key, int index) throws IOException {
		CacheEntry entry = entries.get(key);
		if (entry == null || !entry.readable) {
			return null;
		}
		try {
			return new FileInputStream(entry.cleanFile(index));
		} catch (FileNotFoundException e) {
			// The file was deleted behind the cache's back.
			return null;
		}
	}

	/**
	 * Deletes the entry for key and its files unless it is being edited; returns whether it did.
	 */
	public synchronized boolean remove(String key) throws IOException {
		CacheEntry entry = entries.get(key);
		if (entry == null || entry.currentEditor != null) {
			return false;
		}
		for (int i = 0; i < valueCount; ++i) {
			File clean = entry.cleanFile(i);
			if (clean.exists() && !clean.delete()) {
				throw new IOException("cannot delete " + clean);
			}
		}
		entries.remove(key);
		journal("REMOVE " + key);
		return true;
	}

	/**
	 * Removes every entry with its files, ending open edits (their editors then fail with
	 * IllegalStateException), and restarts the journal empty.
	 */
	public synchronized void clear() throws IOException {
		for (CacheEntry entry : entries.values()) {
			for (int i = 0; i < valueCount; ++i) {
				entry.dirtyFile(i).delete();
				entry.cleanFile(i).delete();
			}
			entry.currentEditor = null;
		}
		entries.clear();
		journalWriter.close();
		journalWriter = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(journalFile, false), StandardCharsets.UTF_8));
	}
}
