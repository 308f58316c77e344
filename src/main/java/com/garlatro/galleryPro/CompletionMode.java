/*
 * Two completion modes, AUTOCOMPLETE and NA; GallerySettings starts with AUTOCOMPLETE.
 */
package com.garlatro.galleryPro;

enum CompletionMode {
    AUTOCOMPLETE,
    NA
}
