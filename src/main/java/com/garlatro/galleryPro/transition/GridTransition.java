/*
 * An empty common parent for the grid layouts that keeps PageTransition's defaults.
 */
package com.garlatro.galleryPro.transition;

public class GridTransition extends PageTransition {
}
