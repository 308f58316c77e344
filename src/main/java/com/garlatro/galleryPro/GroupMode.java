/*
 * Six grouping modes; only their names and declaration order are defined here.
 */
package com.garlatro.galleryPro;

enum GroupMode {
    ALL,
    ONE,
    COLLAPSE,
    EXPLODE,
    COLLAPSE_TO_SELFSPOT,
    EXPLODE_FROM_SELFSPOT
}
