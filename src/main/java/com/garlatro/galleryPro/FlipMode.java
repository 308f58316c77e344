/*
 * Three flip modes, declared in the order HALF, FULL, FULL_REVERSE.
 */
package com.garlatro.galleryPro;

enum FlipMode {
    HALF,
    FULL,
    FULL_REVERSE
}
