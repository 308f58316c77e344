package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.GallerySettings;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.GridCell;
import com.garlatro.galleryPro.TransitionEffect;
import com.garlatro.galleryPro.math.Matrix;

import java.io.Serializable;

/**
 * Base transition: maps a page's relative x/y position to a view transform.
 */
public class PageTransition implements Serializable {
    public boolean fadeEnabled;
    public boolean wrapAround;
    public boolean flipSides;
    public boolean keepOrder;
    public boolean reverseIndex;
    protected TransitionEffect host;
    protected GallerySettings config;
    public boolean useCenter;
    public TransitionOffset position;
    public int stepFactor = 1;
    public int groupSize = 1;
    public float minOffset = -20;
    public float maxOffset = 20;

    /**
     * Identity. Subclasses write into v and return that same instance.
     */
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        return v;
    }

    /**
     * Steps position.value by 0.1 per call, toward minOffset while zoomed in and toward maxOffset
     * otherwise. It can pass a bound by less than 0.1.
     */
    public void updateOffset() {
        if (config.zoom > 1)
            position.value -= position.value > minOffset ? 0.1f : 0;
        else position.value += position.value < maxOffset ? 0.1f : 0;
    }

    /**
     * Fades pages lying between whole positions. No fade while |x|+|y| < 0.5, so distance is never
     * zero in the division. Example: x = 0.9 gives 8*0.1/0.9 ≈ 0.89.
     */
    protected void applyAlphaFalloff(float x, float y, ViewTransform v) {
        float distance = (Math.abs(x) + Math.abs(y));
        float gridDistance = Math.abs(x - Math.round(x)) + Math.abs(y - Math.round(y));
        v.scaleY *= distance < 0.5f ? 1 : Math.min(1f, 8 * gridDistance / distance);
    }

    /**
     * One unit of x moves the page two units, scaled by scaleXFactor.
     */
    protected void shiftX(float x, ViewTransform v) {
        v.offset.translate(2 * x * config.scaleXFactor, 0, 0);
    }

    protected void shiftY(float y, ViewTransform v) {
        v.offset.translate(0, 2 * y, 0);
    }

    /**
     * Returns the target matrix of a cell. Default is its current offset.
     */
    public Matrix resolveTarget(GridCell cell, ViewState state) {
        return cell.transform.offset;
    }

    /**
     * Lets a transition adjust the transform of a cell. No-op by default.
     */
    public void applyFrameHook(GridCell cell, ViewTransform v) {
    }

    /**
     * Identity by default. Grid subclasses may redirect an index.
     */
    public int mapIndex(int index) {
        return index;
    }

    /**
     * Must run before transform or updateOffset, because both read config and position.
     */
    public void attach(TransitionEffect host, GallerySettings config) {
        this.host = host;
        this.config = config;
        position = config.getEffectSettings(host);
    }
}
