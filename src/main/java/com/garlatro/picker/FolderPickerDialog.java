package com.garlatro.picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;

import com.garlatro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * List dialog offering the target folders and their direct subfolders, or with no targets every
 * folder of the external storage. Picking an entry reports its path to the listener; the cancel
 * button and cancelling report onCancel. The listener and targets live in fields only, so a dialog
 * re-created by the system has neither and dismisses itself.
 */
public class FolderPickerDialog extends DialogFragment {

    FolderPickListener listener;

    List<String> targets;

    // No targets were given: the folders of every depth are offered
    boolean everyDepth;

    // Paths in the order shown
    String[] folders;

    /**
     * Null or empty targets fall back to the external storage directory and all its folders.
     */
    public static FolderPickerDialog create(FolderPickListener listener, List<String> targets) {
        FolderPickerDialog picker = new FolderPickerDialog();
        picker.listener = listener;
        if (targets == null || targets.isEmpty()) {
            picker.everyDepth = true;
            targets = new ArrayList<>();
            targets.add(Environment.getExternalStorageDirectory().getPath());
        }
        picker.targets = targets;
        return picker;
    }

    /**
     * Each target is followed by its existing, non-hidden subdirectories sorted by name, each of
     * them followed by its own when everyDepth is set. A path offered twice, e.g. a target that is
     * also a subfolder of another target, is listed once.
     */
    static String[] listFolders(List<String> targets, boolean everyDepth) {
        Set<String> folders = new LinkedHashSet<>();
        for (String target : targets) {
            folders.add(target);
            addSubfolders(folders, new File(target), everyDepth);
        }
        return folders.toArray(new String[folders.size()]);
    }

    private static void addSubfolders(Set<String> folders, File folder, boolean everyDepth) {
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() && !file.getName().startsWith(".")) {
                    folders.add(file.getPath());
                    if (everyDepth) {
                        addSubfolders(folders, file, true);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        folders = listFolders(targets, everyDepth);
        return new AlertDialog.Builder(getActivity())
                .setItems(folders, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFolderPicked(folders[which]);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    // Back key or a touch outside the dialog
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }
}
