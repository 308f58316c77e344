/*
 * Divides a 4-component vector in place by its w, so [2,4,6,2] becomes [1,2,3,1].
 */
package com.garlatro.galleryPro;

public class HomogeneousMath {
    // Divide by w
    public static float[] divideByW(float[] inputVector) {
        float w = inputVector[3];
        for (int i = 0; i < 4; ++i) {
            inputVector[i] /= w;
        }
        return inputVector;
    }
}
