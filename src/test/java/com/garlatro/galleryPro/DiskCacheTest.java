/*
 * Tests DiskCache, which keeps a fixed number of values per key as files in a directory and
 * records DIRTY, CLEAN and REMOVE lines in a text journal. Each key has at most one CacheEditor at
 * a time. Values written through newOutputStream become readable only after commit, and abort
 * drops them. Reopening replays the journal, dropping edits that never finished, and a malformed
 * line makes open throw IOException. Each test uses a fresh temporary folder.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The journal rules of DiskCache: commit, abort, failed writes, one editor, bad lines, remove, clear. */
public class DiskCacheTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File dir;

	@Before
	public void setUp() {
		// The cache subfolder does not exist yet, so each test's first open has to create it.
		dir = new File(folder.getRoot(), "cache"); // open must make it
	}

	private static void put(CacheEditor editor, int index, String value) throws IOException {
		OutputStream out = editor.newOutputStream(index);
		out.write(value.getBytes(StandardCharsets.UTF_8));
		// Closing the stream finishes this value's file before commit.
		out.close();
	}

	/** Writes value 0 of key and commits it. */
	private static void commit(DiskCache cache, String key, String value) throws IOException {
		CacheEditor editor = cache.edit(key);
		put(editor, 0, value);
		editor.commit();
	}

	private static String read(DiskCache cache, String key, int index) throws IOException {
		try (InputStream in = cache.get(key, index)) {
			// get returns null for a missing key or value; try-with-resources closes the stream.
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private String journal() throws IOException {
		return Files.readString(new File(dir, "journal").toPath());
	}

	@Test
	public void commitThenGetReadsBackAndSurvivesReopen() throws IOException {
		DiskCache cache = DiskCache.open(dir, 2);
		CacheEditor editor = cache.edit("k");
		put(editor, 0, "ab");
		put(editor, 1, "xyz");
		// Written but uncommitted values are not visible.
		assertNull("not readable before commit", cache.get("k", 0));
		editor.commit();
		assertEquals("ab", read(cache, "k", 0));
		assertEquals("xyz", read(cache, "k", 1));
		// The CLEAN line carries each value's byte length: 2 for "ab" and 3 for "xyz". The
		// temporary files are gone after commit.
		assertEquals("DIRTY k\nCLEAN k 2 3\n", journal());
		assertFalse(new File(dir, "k.0.tmp").exists());
		// A second edit that writes only value 1 keeps value 0.
		editor = cache.edit("k");
		put(editor, 1, "new");
		editor.commit();
		// Reopening replays the journal; value 0 from the first commit survives next to the new
		// value 1.
		DiskCache reopened = DiskCache.open(dir, 2);
		assertEquals("ab", read(reopened, "k", 0));
		assertEquals("new", read(reopened, "k", 1));
		assertNull(reopened.get("other", 0));
	}

	@Test
	public void abortAndUnfinishedEditsLeaveNothing() throws IOException {
		DiskCache cache = DiskCache.open(dir, 1);
		CacheEditor editor = cache.edit("a");
		put(editor, 0, "gone");
		editor.abort();
		assertNull(cache.get("a", 0));
		// Abort deletes the written file, leaving only the journal in the folder.
		assertEquals(Arrays.asList("journal"), Arrays.asList(dir.list()));
		// A first commit that misses a value is dropped like an abort.
		cache.edit("b").commit();
		assertNull(cache.get("b", 0));
		// The abort of a is journalled as REMOVE, and the empty commit of b as DIRTY followed by
		// REMOVE.
		assertTrue(journal().endsWith("REMOVE a\nDIRTY b\nREMOVE b\n"));
		// An edit cut short (no commit before the reopen) loses its dirty and clean files.
		commit(cache, "c", "one");
		// This editor is never committed, so its DIRTY line has no CLEAN after it.
		put(cache.edit("c"), 0, "half");
		DiskCache reopened = DiskCache.open(dir, 1);
		// On reopen, that dangling DIRTY drops c entirely, including the value "one" committed
		// earlier, and deletes its files.
		assertNull(reopened.get("c", 0));
		assertEquals(Arrays.asList("journal"), Arrays.asList(dir.list()));
	}

	@Test
	public void failedWriteMakesCommitRemoveTheEntry() throws IOException {
		DiskCache cache = DiskCache.open(dir, 1);
		commit(cache, "k", "old");
		CacheEditor editor = cache.edit("k");
		OutputStream out = editor.newOutputStream(0);
		out.close();
		// The editor still counts as written even though the bytes never reached the file.
		out.write(new byte[] {1, 2, 3}, 0, 3); // the closed file stream throws; the cache stream swallows it
		assertTrue(editor.written);
		// Commit after a failed write removes the entry: the old value is gone from memory, from
		// disk and after a reopen.
		editor.commit();
		assertNull(cache.get("k", 0));
		assertFalse(new File(dir, "k.0").exists());
		assertFalse(new File(dir, "k.0.tmp").exists());
		assertNull(DiskCache.open(dir, 1).get("k", 0));
	}

	@Test
	public void secondEditorIsRefusedUntilTheFirstCompletes() throws IOException {
		DiskCache cache = DiskCache.open(dir, 1);
		CacheEditor first = cache.edit("k");
		// A second editor for the same key is refused with null, while other keys stay editable.
		assertNull(cache.edit("k"));
		assertNotNull(cache.edit("other"));
		put(first, 0, "v");
		first.commit();
		CacheEditor second = cache.edit("k");
		assertNotNull(second);
		// remove also refuses a key under edit; aborting the second editor keeps the first
		// committed value.
		assertFalse("an entry being edited is not removed", cache.remove("k"));
		second.abort();
		assertEquals("v", read(cache, "k", 0));
	}

	@Test
	public void badJournalLineMakesOpenFail() throws IOException {
		// Each bad line follows a valid DIRTY line: a CLEAN line with one length for two values,
		// an unknown verb, a missing key, a non-numeric length, and an empty line.
		for (String bad : new String[] {"CLEAN k 1\n", "READ k\n", "DIRTY\n", "CLEAN k 1 x\n", "\n"}) {
			// The folder must exist before the journal is written into it by hand.
			dir.mkdirs();
			Files.write(new File(dir, "journal").toPath(), ("DIRTY k\n" + bad).getBytes(StandardCharsets.UTF_8));
			try {
				DiskCache.open(dir, 2);
				fail("accepted " + bad);
			} catch (IOException expected) { }
		}
	}

	@Test
	public void removeAndClear() throws IOException {
		DiskCache cache = DiskCache.open(dir, 1);
		for (String key : new String[] {"a", "b", "c"}) {
			commit(cache, key, key);
		}
		assertTrue(cache.remove("a"));
		// A second remove of the same key reports false.
		assertFalse(cache.remove("a"));
		assertNull(cache.get("a", 0));
		assertFalse(new File(dir, "a.0").exists());
		assertNull(DiskCache.open(dir, 1).get("a", 0));
		CacheEditor open = cache.edit("d");
		cache.clear();
		assertNull(cache.get("b", 0));
		// clear empties the journal and deletes every value file.
		assertEquals("", journal());
		assertEquals(Arrays.asList("journal"), Arrays.asList(dir.list()));
		try {
			// An editor opened before clear can no longer commit and throws IllegalStateException.
			open.commit();
			fail("an edit cleared away may not commit");
		} catch (IllegalStateException expected) { }
		// The cache stays usable after clear, and a key that clear removed stays absent after a
		// reopen.
		commit(cache, "b", "again");
		assertEquals("again", read(DiskCache.open(dir, 1), "b", 0));
		assertNull(DiskCache.open(dir, 1).get("c", 0));
	}
}
