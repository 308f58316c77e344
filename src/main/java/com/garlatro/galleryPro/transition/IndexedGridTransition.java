/*
 * Builds a two-column half-size grid offset in z by -config.alpha, with two lookups on top.
 * mapIndex redirects an index through indexRemap by its pair of slots. applyFrameHook adds a
 * per-item y offset from frameOffsets plus the scaleX correction.
 */
package com.garlatro.galleryPro.transition;

import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.GridCell;

import java.util.HashMap;
import java.util.Map;

public class IndexedGridTransition extends GridTransition {
    int groupSize2 = 2;
    /**
     * Holds Float values keyed by cell.item.item.id; an id with no entry reads as 0.
     */
    private Map frameOffsets = new HashMap();
    /**
     * Holds Integer results keyed by index/groupSize2*2 and its two neighbours, as probed by
     * mapIndex.
     */
    private Map indexRemap = new HashMap();

    @Override
    public ViewTransform transform(int index, float x, float y, ViewTransform v, ViewState state) {
        v.rotation = 0;

        float yGrid = (x - index % 2) / 2 - 0.5f;
        float xGrid = index % 2 - 0.5f;
        v.offset.scale(0.5f, 0.5f, 1).translate(xGrid * 2 * config.scaleXFactor, -yGrid * 2, 0 - config.alpha).scale(0.98f, 0.98f, 1);
        return v;
    }

    @Override
    public int mapIndex(int index) {
        // Tries the pair base first, then the slot below, then the slot above. For example, index
        // 5 checks 4, 3 and 5, and returns 5 when none match.
        if (indexRemap.containsKey(index / groupSize2 * 2)) return (Integer) (indexRemap.get(index / groupSize2 * 2));
        else if (indexRemap.containsKey(index / groupSize2 * 2 - 1)) return (Integer) (indexRemap.get(index / groupSize2 * 2 - 1));
        else if (indexRemap.containsKey(index / groupSize2 * 2 + 1)) return (Integer) (indexRemap.get(index / groupSize2 * 2 + 1));
        return index;
    }

    @Override
    public void applyFrameHook(GridCell cell, ViewTransform v) {
        // For example, an offset of 0.2 with scaleX 0.5 gives a y shift of 0.4 + 1 = 1.4.
        float frameOffset = frameOffsets.get(cell.item.item.id) != null ? (Float) (frameOffsets.get(cell.item.item.id)) : 0;
        v.offset.translate(0, (frameOffset / v.scaleX) + ((1 - v.scaleX) / v.scaleX), 0);
    }
}
