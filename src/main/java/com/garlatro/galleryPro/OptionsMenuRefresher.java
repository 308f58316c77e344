package com.garlatro.galleryPro;

/**
 * Invalidates the host activity's options menu when one is available.
 */
class OptionsMenuRefresher implements Runnable {

    final GalleryRenderer owner;

    OptionsMenuRefresher(GalleryRenderer gallery) {
        this.owner = gallery;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Either the wrapper or its host activity may be null; both cases skip the refresh.
            if (this.owner.host != null && this.owner.host.getActivity() != null) {
                this.owner.host.getActivity().invalidateOptionsMenu();
            }
        } catch (Throwable th) {
        }
    }
}
