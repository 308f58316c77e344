package com.garlatro.galleryPro.math;

import java.io.Serializable;

/**
 * A 4x4 float transform matrix, stored column-major in 16 floats like android.opengl.Matrix, so
 * that m can be handed to a GLES uniform as it is. translate, rotateX, rotateY and scale work in
 * place and post-multiply, as translateM, rotateM and scaleM do: the new transform applies to the
 * object before the ones already in the matrix.
 */
public class Matrix implements Serializable {

    /**
     * Column-major elements: m[column * 4 + row].
     */
    public float[] m = new float[16];

    /**
     * Creates an identity matrix.
     */
    public Matrix() {
        setIdentity();
    }

    /**
     * Creates a copy of another matrix.
     */
    public Matrix(Matrix other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    /**
     * Sets this matrix to identity.
     */
    protected void setIdentity() {
        for (int i = 0; i < 16; i++) {
            m[i] = (i % 5 == 0) ? 1 : 0;
        }
    }

    /**
     * Multiplies this matrix by a translation.
     */
    public Matrix translate(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            m[12 + i] += m[i] * x + m[4 + i] * y + m[8 + i] * z;
        }
        return this;
    }

    /**
     * Multiplies this matrix by a rotation of the given degrees around the x axis.
     */
    public Matrix rotateX(float degrees) {
        // Mixes columns 1 (y) and 2 (z).
        rotateColumns(4, 8, degrees);
        return this;
    }

    /**
     * Multiplies this matrix by a rotation of the given degrees around the y axis.
     */
    public Matrix rotateY(float degrees) {
        // Mixes columns 2 (z) and 0 (x), in that order, so the sign follows the right-hand rule.
        rotateColumns(8, 0, degrees);
        return this;
    }

    /**
     * Multiplies this matrix by a scale along each axis.
     */
    public Matrix scale(float x, float y, float z) {
        for (int i = 0; i < 4; i++) {
            m[i] *= x;
            m[4 + i] *= y;
            m[8 + i] *= z;
        }
        return this;
    }

    /**
     * Maps a point through this matrix.
     *
     * @return {x', y', z', w'}
     */
    public float[] transformPoint(float x, float y, float z) {
        float[] out = new float[4];
        for (int i = 0; i < 4; i++) {
            out[i] = m[i] * x + m[4 + i] * y + m[8 + i] * z + m[12 + i];
        }
        return out;
    }

    /**
     * Post-multiplies by a rotation in the plane of axes a and b (given as column offsets), which
     * turns a toward b.
     */
    private void rotateColumns(int a, int b, float degrees) {
        double rad = Math.toRadians(degrees);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);
        for (int i = 0; i < 4; i++) {
            float ca = m[a + i];
            float cb = m[b + i];
            m[a + i] = ca * c + cb * s;
            m[b + i] = cb * c - ca * s;
        }
    }
}
