package com.garlatro.utils;

import java.io.FileNotFoundException;

/**
 * The task that runs once an ad step is over, e.g. after the ad finished or when no ad is shown.
 */
public interface AdCompletionCallback {
    /**
     * Runs the task; implementers that open folders or files may throw FileNotFoundException.
     */
    void onComplete() throws FileNotFoundException;
}
