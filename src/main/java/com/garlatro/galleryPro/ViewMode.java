/*
 * The three view modes: folder, list and detail, in that order.
 */
package com.garlatro.galleryPro;

enum ViewMode {
    FOLDER,
    LIST,
    DETAIL
}
