/*
 * Per-image display state for the gallery: the media item, bitmaps, position, scale, drag offsets
 * and visibility flags, with copy producing a new state for another item or index.
 */
package com.garlatro.galleryPro;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageState {
	public com.garlatro.galleryPro.data.MediaItem item;
	public Bitmap thumbnail = null;
	public int left;
	public int top;
	public boolean main;
	public boolean selected = false;
	public int index;
	public Matrix matrix;
	public float scale;

	public int slot = -1;
	public Bitmap fullImage = null;
	public boolean visibleFlag = false;
	public float dragStartX = -1;
	public float dragStartY = -1;
	public float offsetX = 0;
	public float offsetY = 0;
	public float alpha = 0;
	public boolean animated = false;
	boolean hidden = false;
	boolean loading;
	public int orientation;

	/**
	 * Copies selection, position, slot, scale, drag and animation flags. Item, main and index come
	 * from the arguments, while matrix, fullImage, visibleFlag, alpha and orientation keep their
	 * field defaults.
	 */
	public ImageState copy(com.garlatro.galleryPro.data.MediaItem itemOverride, boolean mainOverride, int indexOverride) {
		ImageState state = new ImageState();
		state.selected = selected;
		state.item = itemOverride;
		if (thumbnail != null) {
			state.thumbnail = Bitmap.createBitmap(thumbnail);
		}
		state.main = mainOverride;
		state.index = indexOverride;
		
		state.left = left;
		state.top = top;
		state.slot = slot;

		state.scale = scale;
		state.dragStartX = dragStartX;
		state.dragStartY = dragStartY;
		state.offsetX = offsetX;
		state.offsetY = offsetY;
		state.animated = animated;
		state.hidden = hidden;
		state.loading = loading;
		
		return state;
	}
}
