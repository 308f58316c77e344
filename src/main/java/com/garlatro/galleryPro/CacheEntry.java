/*
 * Tracks one key's entry in a disk cache: the length of each value file and where those files live
 * in the cache's directory. setLengths parses journal fields into lengths and lengthsString writes
 * them back. cleanFile and dirtyFile map a value index to the committed file and to its '.tmp'
 * sibling.
 */
package com.garlatro.galleryPro;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

final class CacheEntry {
	boolean readable;
	final DiskCache cache;
	CacheEditor currentEditor;
	final String key;
	/** Lengths of this entry's files. */
	final long[] lengths;
	long sequenceNumber;

	CacheEntry(DiskCache cache_, String key_) {
		cache = cache_;
		key = key_;
		lengths = new long[cache_.valueCount];
	}

	private IOException invalidLine(String[] strings) throws IOException {
		StringBuilder builder = new StringBuilder("unexpected journal line: ");
		builder.append(Arrays.toString(strings));
		// Always throws, so each caller's "throw" statement is never reached and only ends that
		// branch for the compiler.
		throw new IOException(builder.toString());
	}

	void setLengths(String[] strings) throws IOException {
		// The field count must equal cache.valueCount exactly; for example, two values need two
		// numbers.
		if (strings.length != cache.valueCount) {
			throw this.invalidLine(strings);
		} else {
			int index = 0;

			try {
				while (index < strings.length) {
					// A bad field partway through leaves the earlier slots already overwritten:
					// ["12","x"] sets lengths[0] to 12 and then throws.
					this.lengths[index] = Long.parseLong(strings[index]);
					++index;
				}
			} catch (NumberFormatException e) {
				throw this.invalidLine(strings);
			}
		}
	}

	public String lengthsString() {
		StringBuilder builder = new StringBuilder();
		for (long size : lengths) {
			// Each length gets a leading space, so {12, 340} gives " 12 340" and an empty array
			// gives "".
			builder.append(' ').append(size);
		}

		return builder.toString();
	}

	public File cleanFile(int index) {
		StringBuilder builder = new StringBuilder(String.valueOf(key));
		builder.append(".").append(index);
		return new File(cache.directory, builder.toString());
	}

	public File dirtyFile(int index) {
		StringBuilder builder = new StringBuilder(String.valueOf(key));
		builder.append(".").append(index).append(".tmp");
		return new File(cache.directory, builder.toString());
	}
}
