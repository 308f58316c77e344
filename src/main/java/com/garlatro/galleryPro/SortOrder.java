/*
 * Four sort orders: by date or by name, each descending or ascending.
 */
package com.garlatro.galleryPro;

public enum SortOrder {
    date_desc,
    date_asc,
    name_desc,
    name_asc
}
