package com.garlatro.galleryPro;

/**
 * The app's launcher: the gallery screen as GalleryActivity2 and its bases make it.
 */
public class GalleryActivity extends GalleryActivity2 {
}
