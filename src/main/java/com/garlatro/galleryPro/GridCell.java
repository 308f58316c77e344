/*
 * Places an item in a grid by its index and orders cells for drawing. setPosition derives the
 * column and row from the index and offsets them by an origin, the setters keep absolute distances
 * cached, and compareOrder sorts by depth and then by distance.
 */
package com.garlatro.galleryPro;

/**
 * A grid cell holding an item, its position relative to a reference point,
 * its depth and its transforms.
 */
public class GridCell implements Comparable {

    public float depth;
    float depthKey;
    public ViewTransform transform;
    ViewTransform startTransform;
    ViewTransform endTransform;
    boolean visible;
    boolean selected;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    int index;
    public ImageState item;
    public float x;
    public float y;
    float absX;
    float absY;
    int column;

    @Override
    public int compareTo(Object obj) {
        return compareOrder((GridCell) obj);
    }

    GridCell(int index, ImageState item, int column) {
        this.index = index;
        this.item = item;
        this.x = 0.0f;
        this.y = 0.0f;
        this.absX = 0.0f;
        this.absY = 0.0f;
        this.column = column;
    }

    /**
     * With index 7, 3 columns and origin (1, 1), x = 7 % 3 - 1 = 0 and y = 7 / 3 - 1 = 1 using
     * integer division; columns must be nonzero or an ArithmeticException is thrown.
     */
    public void setPosition(float originX, float originY, int columns) {
        setX((float) (this.index % columns) - originX);
        setY((float) (this.index / columns) - originY);
    }

    /**
     * absX and absY are cached for compareOrder, so x and y should be changed through these
     * setters even though the fields are public, or the ordering goes stale.
     */
    public void setX(float x) {
        this.x = x;
        this.absX = Math.abs(x);
    }

    public void setY(float y) {
        this.y = y;
        this.absY = Math.abs(y);
    }

    public void setDepth(float depth) {
        this.depth = depth;
        this.depthKey = depth;
    }

    /**
     * Orders by depth ascending, then by larger vertical distance first,
     * then by larger horizontal distance first.
     */
    public int compareOrder(GridCell other) {
        if (this.depthKey < other.depthKey) {
            return -1;
        }
        if (this.depthKey > other.depthKey) {
            return 1;
        }
        // When depths are equal, cells farther from the origin sort first: absY 2 comes before
        // absY 1, and equal depth, absY and absX compare as 0.
        if (this.absY < other.absY) {
            return 1;
        }
        if (this.absY > other.absY) {
            return -1;
        }
        if (this.absX < other.absX) {
            return 1;
        }
        return this.absX > other.absX ? -1 : 0;
    }
}
