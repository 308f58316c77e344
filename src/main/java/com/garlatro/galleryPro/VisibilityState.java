/*
 * Four visibility states, with NA declared first and HIDE_TO_HIDE last.
 */
package com.garlatro.galleryPro;

enum VisibilityState {
    NA,
    HIDE,
    SHOW,
    HIDE_TO_HIDE
}
