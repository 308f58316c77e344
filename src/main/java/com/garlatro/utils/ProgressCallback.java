package com.garlatro.utils;

/**
 * Callback for delegating progress information and being informed about a user abort request.
 */
public interface ProgressCallback {
    /**
     * Receives the running count of processed files, starting at 1.
     */
    void onProgress(int progress);
    /**
     * Polled between files and copied chunks; true stops the work early.
     */
    boolean isCancelled();
}
