package com.garlatro.galleryPro.data;

import android.os.Environment;

import java.io.File;

/**
 * Folders the gallery works with.
 */
public class Paths {
    /** Hidden items are moved here, one subfolder per source album; set when the gallery starts. */
    public static String hiddenFolder;

    /** Points hiddenFolder at the hidden folder of the current external storage. */
    public static void init() {
        hiddenFolder = new File(Environment.getExternalStorageDirectory(), ".hidden").getPath();
    }
}
