/*
 * Supplies the circular subclasses with PI as a float, narrowed from Math.PI.
 */
package com.garlatro.galleryPro.transition;

public class CircularTransition extends PageTransition {
    public static final float PI = Double.valueOf(Math.PI).floatValue();
}
