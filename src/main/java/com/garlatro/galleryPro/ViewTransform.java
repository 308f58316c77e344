package com.garlatro.galleryPro;

import com.garlatro.galleryPro.model.Position;

/**
 * Transform of a cell: offset, rotation and scale.
 */
public class ViewTransform {

    public Position offset = new Position();
    public float rotation;
    /**
     * Scales start at 1, so a fresh transform leaves size unchanged.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
}
