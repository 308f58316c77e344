package com.garlatro.galleryPro;

// defines zoom levels
enum ZoomLevel {
    /**
     * Renaming a constant changes what name() returns and what valueOf() accepts.
     */
    SCALE_MINUS,
    REGULAR,
    SCALE_PLUS_SCREEN_FIT,
    SCALE_PLUS
}
