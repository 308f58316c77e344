package com.garlatro.galleryPro.model;

import com.garlatro.galleryPro.math.Matrix;

/**
 * A cell's offset matrix. The transform methods return the Position, so the transitions can chain
 * them.
 */
public class Position extends Matrix {

    /**
     * Creates an identity position.
     */
    public Position() {
    }

    @Override
    public Position translate(float x, float y, float z) {
        super.translate(x, y, z);
        return this;
    }

    @Override
    public Position rotateX(float degrees) {
        super.rotateX(degrees);
        return this;
    }

    @Override
    public Position rotateY(float degrees) {
        super.rotateY(degrees);
        return this;
    }

    @Override
    public Position scale(float x, float y, float z) {
        super.scale(x, y, z);
        return this;
    }
}
