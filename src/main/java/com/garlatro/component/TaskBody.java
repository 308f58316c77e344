package com.garlatro.component;

/**
 * Work run by a ProgressTask on its background thread.
 */
public interface TaskBody {
    /**
     * Does the work; it may poll task.isCancelRequested() and report counts through
     * task.publishProgress(int).
     */
    void run(ProgressTask task);
}
