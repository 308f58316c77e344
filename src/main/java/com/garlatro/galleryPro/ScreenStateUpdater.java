/*
 * Sets whether the host's primary and secondary toggles are enabled, based on the renderer's
 * playback, stop, detail and grid state and on whether the mode toggle is checked; any exception
 * is swallowed.
 */
package com.garlatro.galleryPro;

/**
 * Enables or disables the host's two toggles depending on playback, stop and view state.
 */
class ScreenStateUpdater implements Runnable {

    final GalleryRenderer owner;

    ScreenStateUpdater(GalleryRenderer gallery) {
        this.owner = gallery;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Playback state is read once so that both toggle decisions use the same value.
            boolean playing = this.owner.isPlaybackRunning();
            // The primary toggle is disabled while stopped or playing; otherwise it is enabled
            // when the mode toggle is unchecked.
            if (this.owner.isStopped() || playing) {
                this.owner.host.getPrimaryToggle().setEnabled(false);
            } else {
                this.owner.host.getPrimaryToggle().setEnabled(!this.owner.host.getModeToggle().isChecked());
            }
            // The secondary toggle is disabled in detail view, follows the mode toggle during
            // playback outside grid view, and is enabled otherwise.
            if (this.owner.isDetailView()) {
                this.owner.host.getSecondaryToggle().setEnabled(false);
            } else if (playing) {
                if (this.owner.isGridView()) {
                    this.owner.host.getSecondaryToggle().setEnabled(true);
                } else {
                    this.owner.host.getSecondaryToggle().setEnabled(this.owner.host.getModeToggle().isChecked());
                }
            } else {
                this.owner.host.getSecondaryToggle().setEnabled(true);
            }
        } catch (Throwable th) {
            // silently ignore
        }
    }
}
