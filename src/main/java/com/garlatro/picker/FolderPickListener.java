package com.garlatro.picker;

/**
 * Receives the outcome of a FolderPickerDialog.
 */
public interface FolderPickListener {
    // The picker was cancelled without a choice
    void onCancel();

    // The folder with the given path was picked
    void onFolderPicked(String path);
}
