package com.garlatro.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.support.v4.content.FileProvider;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.garlatro.ads.AdResourceIds;
import com.garlatro.resources.ResourceIds;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for files on external storage. Where a path cannot be written directly, the code
 * falls back to documents of SD card trees the user granted. Their URIs are stored under
 * AdResourceIds.external_sd_card_uri as a map from local tree path to tree URI string.
 */
public class ExternalStorage {

    // Content URI of a local file, served by the app's FileProvider ("<package>.provider")
    public static Uri getUriForFile(Context context, String file) {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for that provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(file));
    }

    /**
     * @param filePath path of the image file
     * @return 0, 90, 180 or 270
     */
    public  static int getExifRotation(String filePath) {
        // An IOException yields 0, and so does any orientation other than the three plain
        // rotations, mirrored ones included. No exception reaches the caller.
        try {
            final ExifInterface exifInterface = new ExifInterface(filePath);
            final int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException ignore) {
        }
        return 0;
    }

    /**
     * @param filePath path of the image file
     * @param orientation 0, 90, 180 or 270
     * @throws IOException propagated
     */
    public  static void setExifRotation(String filePath, int orientation) throws IOException {
        // Values other than 90, 180 and 270, e.g. -90 or 360, are written as ORIENTATION_NORMAL.
        // The parameter is reused to hold the EXIF tag value.
        orientation = orientation == 90 ? ExifInterface.ORIENTATION_ROTATE_90 :
                orientation == 180 ? ExifInterface.ORIENTATION_ROTATE_180 :
                orientation == 270 ? ExifInterface.ORIENTATION_ROTATE_270 :
                    ExifInterface.ORIENTATION_NORMAL;
        final ExifInterface exifInterface = new ExifInterface(filePath);
        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        // saveAttributes rewrites the file in place, so the file must exist and be writable;
        // failures propagate as IOException.
        exifInterface.saveAttributes();

    }

    public static String getPathFromUri(final Uri uri, final Context context) {
        try {
            if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                final String[] columnsData = {context.getString(AdResourceIds.data_column)};
                final Cursor cursor = context.getContentResolver().query(uri, columnsData, null, null, null);
                try {
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(columnsData[0]));
                } finally {
                    cursor.close();
                }
            } else if (uri != null) {
                return uri.getPath();
            }
        } catch (final CursorIndexOutOfBoundsException | NullPointerException ignore) {
        } catch (Exception e) {
        }

        return null;
    }

    // Root documents of the granted SD card trees, keyed by their local path
    public static LinkedHashMap getSdCardDocumentFiles(Context context) {
        // Keys are local tree paths and values are tree URI strings, as written by
        // handleSdCardPermissionResult. Insertion order is kept, and it matters in
        // findDocumentFile, where the last matching key wins. With nothing stored the result is an
        // empty map, never null.
        final LinkedHashMap<String, String> treeUris = (LinkedHashMap<String, String>)PreferenceStore.getStoredObject(context, AdResourceIds.external_sd_card_uri, null);
        final LinkedHashMap<String, DocumentFile> documentFiles = new LinkedHashMap<>();
        if (treeUris != null) {
            for (Map.Entry<String, String> entry : treeUris.entrySet()) {
                documentFiles.put(entry.getKey(), DocumentFile.fromTreeUri(context, Uri.parse(entry.getValue())));
            }
        }
        return documentFiles;
    }

    /**
     * Deletes in two passes: first with File.delete, then, on Lollipop or later, the leftovers
     * through documents. Paths of deleted or already absent files are appended to deletedFiles and
     * scanned. onProgress gets a running count across both passes, e.g. 3 local and 2 document
     * deletions report 1 to 5. A null callback throws IllegalArgumentException.
     */
    public static void deleteFiles(Context context, List<String> files, ProgressCallback callback, List<String> deletedFiles) throws FileNotFoundException {
        if (callback == null) {
            throw new IllegalArgumentException();
        }
        final List<File> filesToProcess = new ArrayList<>();

        // Counting starts at 0; the returned count is where the document pass continues.
        int processed = deleteLocalFiles(context, 0, files, deletedFiles, filesToProcess, callback);

        // Files that could not be deleted directly are deleted through their documents
        if (!filesToProcess.isEmpty() && SdkVersion.isLollipopOrLater() && !callback.isCancelled()) {
            // mapDocumentFiles returns null when cancelled, so the check below must stay before
            // the map is used.
            final Map<File, DocumentFile> documentFiles = mapDocumentFiles(context, callback, filesToProcess);

            if (!callback.isCancelled()) {
                deleteDocumentFiles(context, processed, documentFiles, deletedFiles, filesToProcess, callback);
            }
        }
    }

    /**
     * Maps each file to the document of the same name found in its parent directory's document.
     * Each directory's listing is scanned once for all of its files. Files whose parent has no
     * document, or whose name is not listed, are left out. Returns null if cancelled after the
     * lookups.
     */
    private static Map<File, DocumentFile> mapDocumentFiles(Context context, ProgressCallback callback, List<File> files) throws FileNotFoundException {
        final Map<File, DocumentFile> documentFiles = new LinkedHashMap<>();
        final Map<File, DocumentFile> dirDocuments = new LinkedHashMap<>();
        final Map<File, Map<String, File>> dirFileNames = new LinkedHashMap<>();
        final LinkedHashMap<String, DocumentFile> rootFiles = ExternalStorage.getSdCardDocumentFiles(context);
        for (File file : files) {
            final File parent = file.getParentFile();
            // Look up the document of each parent directory once
            if (dirDocuments.get(parent) == null) {
                // With create set and makeDir unset, a missing parent is created as a directory
                // only if everything above it exists; otherwise the result is null.
                final DocumentFile documentFile = ExternalStorage.findDocumentFile(context, rootFiles, parent, true, false);
                if (documentFile != null) {
                    dirDocuments.put(parent, documentFile);
                }
            }
            // Files are grouped by parent so one listing serves all of them. The same name twice
            // in one directory keeps only the last File.
            if (dirFileNames.containsKey(parent)) {
                dirFileNames.get(parent).put(file.getName(), file);
            } else {
                final Map<String, File> fileNames = new LinkedHashMap<>();
                fileNames.put(file.getName(), file);
                dirFileNames.put(parent, fileNames);
            }
        }
        if (callback.isCancelled()) {
            return null;
        }
        // Only directories with a found document are visited; each of them has a name map, since
        // every parent was added above.
        for (File parent : dirDocuments.keySet()) {
            final DocumentFile documentFile = dirDocuments.get(parent);
            final Map<String, File> fileNames = dirFileNames.get(parent);
            for (DocumentFile child : documentFile.listFiles()) {
                if (!child.isDirectory() && child.exists()) {
                    // Removing the matched name maps each file at most once and lets the loop stop
                    // as soon as all files of the directory are found.
                    if (fileNames.containsKey(child.getName())) {
                        documentFiles.put(fileNames.remove(child.getName()), child);
                    }
                    if (fileNames.isEmpty()) {
                        break;
                    }
                }
            }
        }
        return documentFiles;
    }

    /**
     * A file that does not exist counts as deleted. Files whose delete fails go to filesToProcess.
     * An exception skips the file without adding it to either list. Returns processed plus the
     * number of deletions, so the caller can continue the count.
     */
    private static int deleteLocalFiles(Context context, int processed, List<String> files, List<String> deletedFiles, List<File> filesToProcess, ProgressCallback callback) {
        for (String file : files) {
            if (callback.isCancelled()) {
                break;
            }
            try {
                final File localFile = new File(file);
                if (!localFile.exists() || localFile.delete()) {
                    processed++;
                    callback.onProgress(processed);
                    deletedFiles.add(file);
                    scanMediaFile(context, file);
                } else {
                    filesToProcess.add(localFile);
                }
            } catch (Throwable e) {
            }
        }
        return processed;
    }

    private static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    // Deletes the given documents; the paths of the deleted files are added to deletedFiles, the files that could not be
    // deleted are added to filesToProcess
    private static int deleteDocumentFiles(Context context, int processed, Map<File, DocumentFile> documentFiles, List<String> deletedFiles, List<File> filesToProcess, ProgressCallback callback) {
        for (Map.Entry<File, DocumentFile> entry : documentFiles.entrySet()) {
            if (callback.isCancelled()) {
                break;
            }
            try {
                if (entry.getValue().exists() && !entry.getValue().delete()) {
                    filesToProcess.add(entry.getKey());
                } else {
                    processed++;
                    callback.onProgress(processed);
                    // Recorded as a canonical path, which can differ from the path string given to
                    // deleteFiles, e.g. through symbolic links.
                    String path = entry.getKey().getCanonicalPath();
                    deletedFiles.add(path);
                    scanMediaFile(context, path);
                }
            } catch (Throwable e) {
            }
        }
        return processed;
    }

    /**
     * Copies files into a destination directory. Where a destination directory cannot be written directly (e.g. on an external
     * SD card), the document API is used with the stored URIs of the permissions the user granted.
     * This method blocks and therefore must not be called on the GUI thread.
     * @param context Context
     * @param files not used
     * @param sourceFiles paths of the files to be copied
     * @param destinationDir target (directory) path
     * @param callback will be informed about the progress and asked for cancellation
     * @param subfolderPerSourceDir if true, each file is copied into a unique subdirectory of destinationDir that is named after the
     *                      file's parent directory; if false, all files are copied directly into destinationDir
     * @param copiedToDirs maps source parent directory paths to the destination subdirectories used for them
     * @param move if true, each successfully copied source file is deleted afterwards (move)
     * @param filesRemoved List where a call appends the paths of the files it deleted
     * @throws FileNotFoundException propagated from the document API
     */
    public static void copyFilesToDirectory(Context context, String[] files, List<String> sourceFiles, String destinationDir,
                                            ProgressCallback callback, boolean subfolderPerSourceDir, LinkedHashMap<String, String> copiedToDirs, boolean move,
                                            List<String> filesRemoved) throws FileNotFoundException {
        if (callback == null) {
            throw new IllegalArgumentException();
        }
        if (callback.isCancelled()) {
            return;
        }
        // Stays null for a plain copy; it is only passed on when move is set.
        Map<File, DocumentFile> moveSourceDocuments = null;

        // For a move, the documents of the source files are looked up in advance so they can be deleted after copying
        if (move) {
            List<File> moveSourceFiles = new ArrayList<>();
            for (String file : sourceFiles) {
                moveSourceFiles.add(new File(file));
            }
            moveSourceDocuments = mapDocumentFiles(context, callback, moveSourceFiles);
        }
        // Returns before any file is copied if the lookup was cancelled; mapDocumentFiles then
        // gives null.
        if (callback.isCancelled()) {
            return;
        }

        final LinkedHashMap<String, DocumentFile> rootFiles = ExternalStorage.getSdCardDocumentFiles(context);

        DocumentFile parentDocument = null;
        File destinationDirFile = null;
        String actualDestinationDir = destinationDir;
        // These four variables describe the copy target of the current file. Without subfolderPerSourceDir
        // they are set once below; with it they are set per source parent directory.
        boolean destinationDirWritable = true;
        // Only used if subfolderPerSourceDir == true: whether the destination dir of a source parent dir is directly writable
        Map<File, Boolean> destinationDirWritables = new LinkedHashMap<>();
        // Mapping source parent dirs to actual destination dir paths
        Map<File, String> actualDestinationDirs = new LinkedHashMap<>();
        // Mapping source parent dirs to destination DocumentFiles (for files on an external SD card)
        Map<File, DocumentFile> parentDocuments = new LinkedHashMap<>();

        // All files go straight into destinationDir. If that directory is neither directly
        // writable nor reachable as a document, the call ends without copying anything.
        // isDirectoryWritable also creates it if it is missing.
        if (!subfolderPerSourceDir) {
            destinationDirFile = new File(destinationDir);

            if (isDirectoryWritable(destinationDirFile)) {
                // If the destination dir is writable then we don't have to care further
                destinationDirWritable = true;
            } else if (SdkVersion.isLollipopOrLater()) {
                if (rootFiles != null) {
                    // Destination dir is not writable directly (probably on an SD card), try to get or create it as a document
                    parentDocument = ExternalStorage.findDocumentFile(context, rootFiles, destinationDirFile, true, true);
                    if (parentDocument == null) {
                        // Cannot copy to the destination dir -> nothing to do
                        return;
                    }
                    destinationDirWritable = false;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        int filesCopied = 0;
        // Documents of destination directories, looked up when cleaning up after failed copies
        final LinkedHashMap<File, DocumentFile> cleanupParentDocuments = new LinkedHashMap<>();

        for (String sourceFile: sourceFiles) {
            if (callback.isCancelled()) {
                break;
            }

            try {
                final File sourceFileFile = new File(sourceFile);

                if (subfolderPerSourceDir) {
                    final File sourceFileParentFile = sourceFileFile.getParentFile();
                    File actualDestinationDirFile;

                    // Per-parent results are cached in three maps keyed by the parent File, so
                    // later files of the same directory skip the write tests.
                    if (destinationDirWritables.containsKey(sourceFileParentFile)) {
                        // Already determined for a prior file with the same parent
                        destinationDirWritable = destinationDirWritables.get(sourceFileParentFile);
                        parentDocument = parentDocuments.get(sourceFileParentFile);
                        actualDestinationDir = actualDestinationDirs.get(sourceFileParentFile);
                    } else {
                        destinationDirWritable = false;
                        parentDocument = null;
                        actualDestinationDirFile = null;

                        // copiedToDirs is shared with the caller and keyed by parent path string,
                        // so repeated calls put files of one source directory into the same
                        // destination subdirectory. E.g. parent "/s/Camera" and destination "/d"
                        // give "/d/Camera", or "/d/Camera(1)" if "/d/Camera" is a file or a
                        // non-empty directory.
                        if (copiedToDirs.containsKey(sourceFileParentFile.getPath())) {
                            // Reuse the destination dir already used for this source dir
                            actualDestinationDirFile = new File(copiedToDirs.get(sourceFileParentFile.getPath()));
                        } else {
                            // New path must be unique (an existing empty dir is accepted)
                            actualDestinationDirFile = getUniqueFile(destinationDir, sourceFileParentFile, true);
                            // Remember result for next time
                            copiedToDirs.put(sourceFileParentFile.getPath(), actualDestinationDirFile.getPath());
                        }

                        if (isDirectoryWritable(actualDestinationDirFile)) {
                            destinationDirWritable = true;
                        } else if (SdkVersion.isLollipopOrLater()) {
                            if (rootFiles != null) {
                                // Not writable directly (probably on an SD card), try to get or create it as a document
                                parentDocument = ExternalStorage.findDocumentFile(context, rootFiles, actualDestinationDirFile, true, true);
                                // A failing directory ends the whole call, including files of
                                // other parents not yet copied; files copied so far stay.
                                if (parentDocument == null) {
                                    // Cannot copy to the destination dir -> nothing to do
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        // Copy options remembered for next file with same parent
                        actualDestinationDir = actualDestinationDirFile.getPath();
                        destinationDirWritables.put(sourceFileParentFile, destinationDirWritable);
                        parentDocuments.put(sourceFileParentFile, parentDocument);
                        actualDestinationDirs.put(sourceFileParentFile, actualDestinationDir);
                    }
                }

                // uniqueDestinationFile is unique under actualDestinationDir
                File uniqueDestinationFile = getUniqueFile(actualDestinationDir, sourceFileFile, false);

                boolean copiedSuccessfully = false;
                OutputStream os = null;
                try {
                    if (destinationDirWritable) {
                        os = new FileOutputStream(uniqueDestinationFile);
                    } else {
                        // Create the destination file as a document
                        final DocumentFile childDocumentFile = createImageDocument(parentDocument, uniqueDestinationFile);
                        if (childDocumentFile != null) {
                            os = context.getContentResolver().openOutputStream(childDocumentFile.getUri());
                        }
                    }
                    if (os != null) {
                        // copyStream returns false on cancellation too, which sends a partly
                        // written file to the cleanup branch below.
                        copiedSuccessfully = copyStream(sourceFileFile, os, callback);
                    }
                } catch (Throwable e) {
                } finally {
                    if (os != null) try {
                        os.close();
                    } catch (Throwable e) {
                    }
                }
                if (copiedSuccessfully) {
                    // Make the new file visible to other apps
                    scanMediaFile(context, uniqueDestinationFile.getCanonicalPath());

                    // Move (not only copy): delete the source file
                    if (move) {
                        // The source is deleted only after its copy succeeded, so a failed copy
                        // never removes the original.
                        addIfRemoved(context, filesRemoved, moveSourceDocuments, sourceFile, sourceFileFile);
                    }
                    filesCopied++;
                    // Only successful copies advance the count; failed or skipped files do not.
                    callback.onProgress(filesCopied);
                } else {
                    // Copy failed: remove the incomplete destination file
                    if (uniqueDestinationFile.exists()) {
                        final String path = uniqueDestinationFile.getCanonicalPath();
                        // Cleaned-up destination paths also go into filesRemoved, so that list can
                        // hold destination paths of failed copies besides source paths of moved
                        // files.
                        addIfRemovedFromDocuments(context, filesRemoved, cleanupParentDocuments, rootFiles, path, uniqueDestinationFile);
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    // Returns a new unique File in given destinationDirectory, keeping the name if possible and unique, adding the string "(1)",
    // "(2)",... otherwise.
    // acceptEmptyDir signals whether an existing empty directory of that name may be used (true) or no existing entry at all (false)
    private static File getUniqueFile(String destinationDirectory, File seedFile, boolean acceptEmptyDir) {
        File destinationFile = new File(destinationDirectory + File.separator + seedFile.getName());

        final String separateChar = "(";
        int copyIdx = 0;

        String baseName;
        String ending;
        String name = destinationFile.getName();
        // The name is split at the last dot. "photo.jpg" gives "photo(1).jpg", then
        // "photo(2).jpg"; "notes" gives "notes(1)"; "a.tar.gz" gives "a.tar(1).gz"; ".hidden"
        // gives "(1).hidden". Numbering restarts at 1 on every call.
        int pos = name.lastIndexOf(".");
        if (pos != -1) {
            baseName = name.substring(0, pos);
            ending = name.substring(pos);
        } else {
            baseName = null;
            ending = null;
        }
        // Find a name where no entity exists already at this name
        while (destinationFile.exists() && !(acceptEmptyDir && destinationFile.isDirectory() && destinationFile.list().length == 0)) {
            if (baseName == null) {
                destinationFile = new File(destinationDirectory + File.separator + name + separateChar + (++copyIdx) + ")");
            } else {
                destinationFile = new File(destinationDirectory + File.separator + baseName + separateChar + (++copyIdx) + ")" + ending);
            }
        }

        return destinationFile;
    }

    /**
     * Copies in 1024-byte chunks, checking for cancellation before each chunk. Returns true only
     * when the source was read to its end; cancellation or any exception returns false. Both
     * streams, and with them os, are closed in every case.
     */
    private static boolean copyStream(File sourceFile, OutputStream os, ProgressCallback callback) {
        int nRead = 0;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFile));
            bufferedOutputStream = new BufferedOutputStream(os);
            final byte[] buffer = new byte[1024];
            while (!callback.isCancelled() && (nRead = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, nRead);
            }
        } catch (Throwable e) {
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (Throwable e) {
                    // The buffered rest was not written, so the copy failed.
                    nRead = 0;
                }
            }
            // nRead is -1 only after read reported the end of the stream and the output was
            // closed. An empty source gives -1 on the first read, so an empty file counts as copied.
            return nRead == -1;
        }
    }

    /**
     * Deletes a moved source file, falling back to its document from documentFiles on Lollipop or
     * later. A file that is already absent counts as removed. The path is added and scanned only
     * on success; exceptions are swallowed.
     */
    private static void addIfRemoved(Context context, List<String> removed, Map<File, DocumentFile> documentFiles, String filePath, File file) {
        try {
            boolean successfullyRemoved = !file.exists() || file.delete();
            if (!successfullyRemoved && SdkVersion.isLollipopOrLater()) {
                // Fall back to deleting the document of the file
                DocumentFile documentFile = documentFiles.get(file);
                if (documentFile != null) {
                    successfullyRemoved = !documentFile.exists() || documentFile.delete();
                }
            }
            if (successfullyRemoved) {
                removed.add(filePath);
                scanMediaFile(context, filePath);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Works like addIfRemoved, but reaches the document through the parent directory, caching
     * parent documents in parentDocuments keyed by parent File.
     */
    private static void addIfRemovedFromDocuments(Context context, List<String> removed, Map<File, DocumentFile> parentDocuments, LinkedHashMap<String, DocumentFile> rootFiles, String filePath, File file) {
        try {
            File parentFile = file.getParentFile();
            boolean successfullyRemoved = !file.exists() || file.delete();
            if (!successfullyRemoved && SdkVersion.isLollipopOrLater()) {
                DocumentFile parentDocument = parentDocuments.get(file.getParentFile());
                if (parentDocument == null) {
                    // Look up the parent document once and cache it
                    parentDocument = ExternalStorage.findDocumentFile(context, rootFiles, parentFile, true, false);
                    parentDocuments.put(file.getParentFile(), parentDocument);
                }
                if (parentDocument != null) {
                    DocumentFile fileDocument = ExternalStorage.findOrCreateDocument(parentDocument, file);
                    if (fileDocument != null) {
                        successfullyRemoved = !fileDocument.exists() || fileDocument.delete();
                    }
                }
            }
            if (successfullyRemoved) {
                removed.add(filePath);
                scanMediaFile(context, filePath);
            }
        } catch (Throwable e) {
        }
    }

    // Creates a file document with the file's name in the given directory document
    public static DocumentFile createImageDocument(DocumentFile parentDirectory, File file) throws FileNotFoundException {
        return parentDirectory.createFile("image", file.getName());
    }

    public static DocumentFile findOrCreateDocument(DocumentFile parentDirectory, File file) throws FileNotFoundException {
        DocumentFile document = parentDirectory.findFile(file.getName());
        if (document == null) {
            document = parentDirectory.createFile("image", file.getName());
        }
        return document;
    }

    /**
     * Returns true when all paths are writable, before Lollipop, or when no activity handles
     * ACTION_OPEN_DOCUMENT_TREE. Returns false when the dialog was shown, so the caller must wait
     * for handleSdCardPermissionResult. A null paths array counts as writable.
     */
    public static boolean ensureSdCardPermission(final Activity activity, String[] paths) throws FileNotFoundException {
        // Check the write permission for the given paths and ask the user for the SD card tree if it is missing
        if (SdkVersion.isLollipopOrLater()) {
            LinkedHashMap<String, DocumentFile> rootFiles = ExternalStorage.getSdCardDocumentFiles(activity);
            String unwritablePath = null;
            boolean allWritable = true;
            if (paths != null) {
                for (String path : paths) {
                    // Only write permissions accepted
                    allWritable = allWritable && ExternalStorage.canWriteToDirectory(activity, rootFiles, new File(path));
                    // Path shown in the SD card dialog message: the first one that is not writable
                    if (!allWritable && unwritablePath == null) {
                        unwritablePath = path;
                    }
                }
            }
            if (!allWritable) {
                // No dialog if no activity can pick a document tree
                boolean noStorageProviderAvailable;
                try {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    // Same extras as in SdCardPermissionListener, so the availability check
                    // matches the intent that is actually started.
                    intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                    noStorageProviderAvailable = !DialogUtil.isIntentAvailable(activity, intent);
                } catch (Throwable e) {
                    noStorageProviderAvailable = true;
                }
                if (!noStorageProviderAvailable) {
                    DialogInterface.OnClickListener listener = new SdCardPermissionListener(activity);
                    ImageView icon = new ImageView(activity);
                    icon.setImageResource(ResourceIds.external_sd_permission);
                    new AlertDialog.Builder(activity).setTitle(AdResourceIds.external_sd_card_permission_dialog_title).setMessage(String.format(activity.getString(AdResourceIds.external_sd_card_permission_dialog_msg), unwritablePath)).setView(icon).setPositiveButton(AdResourceIds.dialog_ok, listener).setNegativeButton(AdResourceIds.cancel, null).show();
                }
                return noStorageProviderAvailable;
            }
        }

        return true;
    }

    @SuppressLint("NewApi")
    public static void handleSdCardPermissionResult(final Activity activity, String[] storagePaths, final int reqCode, final int resultCode, final Intent intent) throws FileNotFoundException {
        // Must match the request code used in SdCardPermissionListener; results with other codes
        // are ignored.
        if (reqCode == 222) {
            if (resultCode == Activity.RESULT_OK) {
                Uri treeUri = intent.getData();
                if (treeUri != null) {
                    // The persistable grant keeps access to the tree across restarts, and
                    // getSdCardDocumentFiles relies on the stored URI.
                    activity.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    String treePath = getTreeUriPath(activity, treeUri);
                    if (treePath == null) {
                        // Fall back to matching the volume id against the given paths
                        treePath = findMatchingRoot(activity, storagePaths, treeUri);
                    }
                    if (treePath != null) {
                        LinkedHashMap<String, String> treeMap = new LinkedHashMap<>();
                        treeMap = (LinkedHashMap<String, String>)PreferenceStore.getStoredObject(activity, AdResourceIds.external_sd_card_uri, treeMap);
                        // Replaces an existing entry for the same tree path
                        treeMap.put(treePath, treeUri.toString());
                        PreferenceStore.putStoredObject(activity, AdResourceIds.external_sd_card_uri, treeMap);

                        // Try again to get permissions
                        ensureSdCardPermission(activity, storagePaths);
                    }
                }
            }
        }
    }

    // Returns the first given path that ends with the volume id of the tree URI
    private static String findMatchingRoot(Activity activity, String[] externalSdCards, Uri treeUri) {
        // E.g. volume id "1234-ABCD" matches "/storage/1234-ABCD".
        for (int i = 0; i < externalSdCards.length; i++) {
            String volumeId = getTreeDocumentVolumeId(activity, treeUri);
            if (volumeId != null) {
                if (externalSdCards[i] != null && externalSdCards[i].endsWith(volumeId)) {
                    return externalSdCards[i];
                }
            }
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String[] getSecondaryStoragePaths(Context context) {
        List<String> secondaryStoragePaths = new ArrayList<>();
        try {
            for (final File file : context.getExternalFilesDirs("external")) {
                if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    if (index >= 0) {
                        String path = file.getAbsolutePath().substring(0, index);
                        try {
                            // Canonical form matches the canonical paths compared in
                            // findDocumentFile; if that fails, the path is kept as is.
                            path = new File(path).getCanonicalPath();
                        } catch (IOException e) {
                        }
                        secondaryStoragePaths.add(path);
                    }
                }
            }
        } catch (Throwable e) {
        }

        return secondaryStoragePaths.toArray(new String[secondaryStoragePaths.size()]);
    }

    /**
     * An existing entry passes only if it is a directory. Otherwise mkdir is tried, which needs an
     * existing parent. If that fails on Lollipop or later, the directory and any missing parents
     * are created as documents.
     */
    public static boolean ensureDirectoryExists(final Context context, final File targetDir) throws FileNotFoundException {
        boolean dirExists;
        if (targetDir.exists()) {
            return targetDir.isDirectory();
        }
        if (!targetDir.mkdir()) {
            if (SdkVersion.isLollipopOrLater()) {
                final LinkedHashMap<String, DocumentFile> rootFiles = ExternalStorage.getSdCardDocumentFiles(context);
                // Create the directory, including missing parents, through the document API
                DocumentFile documentFile = ExternalStorage.findDocumentFile(context, rootFiles, targetDir, true, true);
                dirExists = documentFile != null && documentFile.exists();
            } else {
                dirExists = false;
            }
        } else {
            // Directory successfully created
            dirExists = true;
        }
        return dirExists;
    }

    public static boolean isFileWritable(File file) {
        // Write test: open the file for appending; a file created by the test is deleted again
        try {
            boolean existedBefore = file.exists();
            // Append mode leaves an existing file's content intact. A failure to open, e.g. a
            // missing directory or no permission, returns false.
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                fos.close();
            } catch (IOException e) {
            }
            boolean success = file.canWrite();
            if (!existedBefore) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            return success;
        } catch (final FileNotFoundException e) {
            return false;
        }
    }

    // Checks whether a file can be created in the given directory, directly or through the granted SD card documents
    public static boolean canWriteToExternal(final Context context, final File directory) throws FileNotFoundException {
        return canWriteToDirectory(context, ExternalStorage.getSdCardDocumentFiles(context), directory);
    }

    /**
     * Returns false if directory is null, missing or not a directory. The test name is the first of
     * "garlatroDummyFile1", "garlatroDummyFile2", ... that does not exist yet.
     */
    public static boolean canWriteToDirectory(final Context context, LinkedHashMap<String, DocumentFile> rootFiles, final File directory) throws FileNotFoundException {
        boolean writeTestOk = false;

        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return false;
        }

        int count = 0;
        String testFileName;
        File testFile;
        // Find a test file path which does yet not exist
        do {
            ++count;
            testFileName = "garlatroDummyFile" + count;
            testFile = new File(directory, testFileName);
        } while (testFile.exists());

        if (isFileWritable(testFile)) {
            return true;
        }

        // Not writable directly: try to create the test file as a document of a granted SD card tree
        DocumentFile dummyDocumentFile;
        try {
            dummyDocumentFile = ExternalStorage.findDocumentFile(context, rootFiles, testFile, false, false);

            if (dummyDocumentFile == null) {
                return false;
            }
        } catch (final Exception e) {
            return false;
        }
        // The write counts only if the test file is also visible at its local path.
        writeTestOk = dummyDocumentFile.canWrite() && testFile.exists();
        dummyDocumentFile.delete();

        return writeTestOk;
    }

    /**
     * Creates the directory and its parents if missing. Returns false for null or for an existing
     * non-directory.
     */
    public static boolean isDirectoryWritable(File dir) {
        int count = 0;
        String testFileName;
        File testFile;
        if (dir != null && (!dir.exists() || dir.isDirectory()) && (dir.exists() || dir.mkdirs())) {
            do {
                ++count;
                testFileName = "garlatroDummyFile" + count;
                testFile = new File(dir, testFileName);
            } while (testFile.exists());
            return isFileWritable(testFile);
        } else {
            return false;
        }
    }

    // Walks from the matching granted root document down to the given file. Missing intermediate directories are created
    // only if makeDir is set; a missing last part is created as a directory if create is set, else as a file.
    public static DocumentFile findDocumentFile(final Context context, final LinkedHashMap<String, DocumentFile> rootFiles, File file, boolean create, boolean makeDir) throws FileNotFoundException {
        // rootFiles must not be null; an empty map yields null. E.g. root "/storage/X" and file
        // "/storage/X/DCIM/a.jpg" are resolved by looking up "DCIM", then "a.jpg", below the root
        // document.
        DocumentFile documentFile = null;
        if (!rootFiles.isEmpty()) {
            String canonicalPath;
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (final IOException e) {
                return null;
            }

            // There can be more than one granted folder; the last matching one is used
            DocumentFile currentDocument = null;
            String matchingPath = null;
            for (String rootPath : rootFiles.keySet()) {
                if (rootPath != null && (canonicalPath.equals(rootPath) || canonicalPath.startsWith(rootPath + File.separator))) {
                    matchingPath = rootPath;
                    currentDocument = rootFiles.get(rootPath);
                }
            }
            if (matchingPath != null) {
                if (canonicalPath.length() == matchingPath.length()) {
                    documentFile = currentDocument;
                } else {
                    // Skips the root path and the separator after it, e.g. "/storage/X/DCIM/a.jpg"
                    // with root "/storage/X" gives the parts "DCIM" and "a.jpg".
                    String[] parts = canonicalPath.substring(matchingPath.length() + 1).split("\\/");
                    for (int i = 0; i < parts.length; i++) {
                        DocumentFile nextDocument = currentDocument.findFile(parts[i]);
                        if (nextDocument == null) {
                            if (i < parts.length - 1) {
                                if (!makeDir) {
                                    return null;
                                }
                                nextDocument = currentDocument.createDirectory(parts[i]);
                            } else if (create) {
                                nextDocument = currentDocument.createDirectory(parts[i]);
                            } else {
                                nextDocument = currentDocument.createFile("image", parts[i]);
                            }
                        }
                        currentDocument = nextDocument;
                    }

                    documentFile = currentDocument;
                }
            }
        }

        return documentFile;
    }

    /**
     * E.g. tree id "1234-ABCD:DCIM" on a volume mounted at "/storage/1234-ABCD" gives
     * "/storage/1234-ABCD/DCIM". An id without a path part gives the volume path itself. An
     * unknown volume gives null.
     */
    private static String getTreeUriPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String volumePath = getVolumePath(context, getTreeDocumentVolumeId(context, uri));
        if (volumePath == null) {
            return null;
        }
        if (volumePath.endsWith(File.separator)) {
            volumePath = volumePath.substring(0, volumePath.length() - 1);
        }
        String documentPath = getTreeDocumentRelativePath(uri);
        if (documentPath.endsWith(File.separator)) {
            documentPath = documentPath.substring(0, documentPath.length() - 1);
        }
        if (documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator)) {
                return volumePath + documentPath;
            } else {
                return volumePath + File.separator + documentPath;
            }
        } else {
            return volumePath;
        }
    }

    /**
     * The volume methods are looked up by reflection; any failure, including a missing method,
     * yields null. The primary volume is matched by the id "primary", other volumes by their uuid.
     */
    private static String getVolumePath(Context context, String volumeId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                Method getUuid = storageVolumeClazz.getMethod("getUuid");
                Method getPath = storageVolumeClazz.getMethod("getPath");
                Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
                Object volumes = getVolumeList.invoke(storageManager);
                final int length = Array.getLength(volumes);
                for (int i = 0; i < length; i++) {
                    Object storageVolumeElement = Array.get(volumes, i);
                    String uuid = (String) getUuid.invoke(storageVolumeElement);
                    Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);
                    // primary volume?
                    if (primary && "primary".equals(volumeId)) {
                        return (String) getPath.invoke(storageVolumeElement);
                    }

                    // other volumes?
                    if (uuid != null) {
                        if (uuid.equals(volumeId)) {
                            return (String) getPath.invoke(storageVolumeElement);
                        }
                    }
                }
                // not found.
                return null;
            } catch (Exception ex) {
            }
        }
        return null;
    }

    // Tree document ids have the form "<volume id>:<relative path>"; returns the volume id
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getTreeDocumentVolumeId(Context context, Uri treeUri) {
        // E.g. "1234-ABCD:DCIM/Sub" yields "1234-ABCD".
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if (split.length > 0) {
            return split[0];
        }
        return null;
    }

    // Tree document ids have the form "<volume id>:<relative path>"; returns the relative path, or the separator if there is none
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getTreeDocumentRelativePath(Uri treeUri) {
        final String docId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = docId.split(":");
        if ((split.length >= 2) && (split[1] != null)) {
            return split[1];
        } else {
            return File.separator;
        }
    }
}
