package com.garlatro.galleryPro;

/**
 * Names are sent out by name() and parsed back with valueOf, so renaming a constant breaks that
 * round trip.
 */
enum HashAlgorithm {

    // these names should not be changed
    SHA;
}
