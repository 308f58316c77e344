/*
 * Two playback modes, declared as AUTOPLAY and MANUAL.
 */
package com.garlatro.galleryPro;

enum PlayMode {
    AUTOPLAY,
    MANUAL
}
