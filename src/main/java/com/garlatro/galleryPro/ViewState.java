package com.garlatro.galleryPro;

import com.garlatro.galleryPro.data.MediaItem;

import java.io.Serializable;

/**
 * Serializable position, scale and animation state of a view.
 */
public class ViewState implements Serializable {

    public int x;
    public int y;
    public int count;
    public float offsetX;
    public float offsetY;
    public float angle;
    public int step;
    public int phase;
    public float tilt;
    int selected;
    public int mode;
    public float speed;
    public int direction;
    public double startTime;
    public double endTime;
    float zoomFrom;
    float zoomTo;
    public int columns;
    public int rows;
    public int tag;
    public double duration;
    public float progress;
    public double delay;
    public int layer;
    public MediaItem region;
    public int frame;
    public int level;
    public int slot;
    boolean locked;
    /** Movement since the previous scroll step, in pixels. */
    public float deltaX;
    public float deltaY;
    /** Seconds without a touch before the idle gallery starts its slideshow. */
    public int idleInterval = 60 * 60;

    /**
     * Creates new view state with default values.
     */
    public ViewState() {
        // Defaults live only in reset.
        reset();
    }

    /**
     * Resets positions, times, zoom, grid size, selection, angles, step and tag to their defaults.
     */
    public void reset() {
        // Offsets, count, progress, duration, delay and the remaining fields are left unchanged.
        this.mode = 0;
        this.phase = 0;
        this.startTime = 0.0d;
        this.speed = 0.0f;
        this.x = 0;
        this.y = 0;
        // Copies startTime after it is zeroed, so both times become 0; swapping the order would
        // keep the old start.
        this.endTime = this.startTime;
        this.zoomFrom = 1.0f;
        this.zoomTo = 1.0f;
        this.columns = 1;
        this.rows = 1;
        this.selected = -1;
        this.angle = 0.0f;
        this.tilt = 0.0f;
        this.step = 0;
        this.tag = 0;
    }
}
