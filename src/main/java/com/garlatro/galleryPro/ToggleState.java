/*
 * Two-state switch with OFF declared first, so its ordinal is 0.
 */
package com.garlatro.galleryPro;

enum ToggleState {
    OFF,
    ON
}
