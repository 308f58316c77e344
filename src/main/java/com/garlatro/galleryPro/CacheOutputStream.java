package com.garlatro.galleryPro;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a CacheEditor hands out for one value. Writes, flushes and closes pass straight to
 * the dirty file's stream; an IOException from any of them is swallowed and sets the editor's
 * written flag, so that commit() removes the entry instead of keeping a broken value.
 */
final class CacheOutputStream extends FilterOutputStream {
	private final CacheEditor editor;

	CacheOutputStream(CacheEditor editor_, OutputStream out_) {
		super(out_);
		editor = editor_;
	}

	@Override
	public void write(int oneByte) {
		try {
			out.write(oneByte);
		} catch (IOException e) {
			editor.written = true;
		}
	}

	/** Writes the whole range at once (FilterOutputStream would write it byte by byte). */
	@Override
	public void write(byte[] buffer, int offset, int length) {
		try {
			out.write(buffer, offset, length);
		} catch (IOException e) {
			editor.written = true;
		}
	}

	@Override
	public void flush() {
		try {
			out.flush();
		} catch (IOException e) {
			editor.written = true;
		}
	}

	@Override
	public void close() {
		try {
			out.close();
		} catch (IOException e) {
			editor.written = true;
		}
	}
}
