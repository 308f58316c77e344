package com.garlatro.galleryPro.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.garlatro.galleryPro.DiskCache;
import com.garlatro.galleryPro.CacheEditor;
import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.model.MediaGroup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

/**
 * The gallery's media source: the albums of the device's media store, the albums of a folder on
 * disk, and the thumbnails, kept in a DiskCache so that each is made once.
 */
public class ImageLibrary {
    private static ImageLibrary instance;
    private final Context context;
    private DiskCache cache;

    private ImageLibrary(Context context) {
        this.context = context;
    }

    public static synchronized ImageLibrary getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ImageLibrary(context.getApplicationContext());
        }
        return instance;
    }

    /** The media store's images and videos, one group per folder, keyed by the folder's path. */
    public LinkedHashMap<String, MediaGroup> loadAlbums() {
        LinkedHashMap<String, MediaGroup> albums = new LinkedHashMap<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albums);
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, albums);
        return albums;
    }

    private void query(Uri uri, LinkedHashMap<String, MediaGroup> albums) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                item.name = new File(item.path).getName();
                item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                int dateColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                item.dateTaken = dateColumn < 0 ? 0 : cursor.getLong(dateColumn);
                add(albums, item);
            }
        } finally {
            cursor.close();
        }
    }

    private static void add(LinkedHashMap<String, MediaGroup> albums, MediaItem item) {
        String folder = item.folder();
        if (!albums.containsKey(folder)) {
            albums.put(folder, new MediaGroup(folder));
        }
        albums.get(folder).add(item);
    }

    /**
     * The albums in the subfolders of a folder on disk, which the media store does not list. Their
     * items get negative ids made from their paths, so they never meet a media store id.
     */
    public LinkedHashMap<String, MediaGroup> loadFolders(String root) {
        LinkedHashMap<String, MediaGroup> albums = new LinkedHashMap<>();
        File[] folders = root == null ? null : new File(root).listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
                if (file.isFile() && type != null && (type.startsWith("image/") || type.startsWith("video/"))) {
                    MediaItem item = new MediaItem();
                    item.id = -1L - (file.getPath().hashCode() & 0xffffffffL);
                    item.path = file.getPath();
                    item.name = file.getName();
                    item.mimeType = type;
                    item.dateTaken = file.lastModified();
                    add(albums, item);
                }
            }
        }
        return albums;
    }

    /** The thumbnail cache, opened in the app's cache folder on first use. */
    public synchronized DiskCache getCache() {
        if (cache == null) {
            try {
                cache = DiskCache.open(new File(context.getCacheDir(), "thumbnails"), 1);
            } catch (IOException e) {
                return null;
            }
        }
        return cache;
    }

    /**
     * The item's thumbnail, an image halved while its longer side stays at size pixels or more (so
     * under twice size, unless smaller to start with): read from the cache, or made from the file
     * and stored there. Null when the file cannot be decoded.
     */
    public Bitmap thumbnail(MediaItem item, int size) throws IOException {
        String key = "t" + (item.id < 0 ? "n" + -item.id : item.id) + "_" + size;
        DiskCache cache = getCache();
        InputStream in = cache == null ? null : cache.get(key, 0);
        if (in != null) {
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
        Bitmap bitmap;
        if (item.isVideo()) {
            bitmap = ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Images.Thumbnails.MINI_KIND);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item.path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(item.path, options);
        }
        CacheEditor editor = bitmap == null || cache == null ? null : cache.edit(key);
        if (editor != null) {
            OutputStream out = editor.newOutputStream(0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.close();
            editor.commit();
        }
        return bitmap;
    }
}
