/*
 * Three-component vector helpers: dot reads only indices 0 to 2, and subtract returns a new array.
 */
package com.garlatro.galleryPro;

public class VectorMath {
    // Dot product
    public static float dot(float[] a, float[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    public static float[] subtract(float[] a, float[] b) {
        return new float[] { a[0] - b[0], a[1] - b[1], a[2] - b[2] };
    }
}
