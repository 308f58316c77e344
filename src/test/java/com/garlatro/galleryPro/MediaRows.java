package com.garlatro.galleryPro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media provider as the tests need it: image and video files written to the emulated
 * storage, and their rows, which the provider answers for the images and the videos URI.
 */
public class MediaRows extends ContentProvider {
	static MatrixCursor images, videos;
	static long nextId;

	/** Registers the provider with no rows. */
	public static void install() {
		images = rows();
		videos = rows();
		nextId = 1;
		Robolectric.buildContentProvider(MediaRows.class).create("media");
	}

	private static MatrixCursor rows() {
		return new MatrixCursor(new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
				MediaStore.MediaColumns.MIME_TYPE, MediaStore.Images.ImageColumns.DATE_TAKEN });
	}

	/** Writes a file under the external storage and adds its row; returns the file. */
	public static File add(String relativePath) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), relativePath);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4 });
		out.close();
		boolean video = relativePath.endsWith(".mp4");
		(video ? videos : images).addRow(new Object[] { nextId, file.getPath(), video ? "video/mp4" : "image/png", nextId * 1000 });
		nextId++;
		return file;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor source = uri.getPath().contains("video") ? videos : images;
		MatrixCursor copy = rows();
		for (source.moveToFirst(); !source.isAfterLast(); source.moveToNext()) {
			copy.addRow(new Object[] { source.getLong(0), source.getString(1), source.getString(2), source.getLong(3) });
		}
		return copy;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
