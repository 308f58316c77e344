/*
 * Exercises the transition classes directly, without an activity. Each one is attached with
 * TransitionEffect.none and default GallerySettings, then laid out with transform for a page index
 * and an x, y position. It is judged by where its offset matrix puts the cell's centre and by
 * scaleY, which is 0 for a hidden page. The tests also fix Matrix composition order and rotation
 * sense, the private index remap and frame offsets of IndexedGridTransition, and resolveTarget on
 * the wheel and flat slide. Non-public constructors and maps are reached by reflection.
 */
package com.garlatro.galleryPro.transition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlatro.galleryPro.GallerySettings;
import com.garlatro.galleryPro.GridCell;
import com.garlatro.galleryPro.ImageState;
import com.garlatro.galleryPro.TransitionEffect;
import com.garlatro.galleryPro.ViewState;
import com.garlatro.galleryPro.ViewTransform;
import com.garlatro.galleryPro.data.MediaItem;
import com.garlatro.galleryPro.math.Matrix;
import com.garlatro.galleryPro.model.Position;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The layout rules of the page transitions, checked on the numbers their comments give, and the
 * matrix they build. GallerySettings reads the screen from Resources.getSystem(), hence Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class TransitionRulesTest {

    /**
     * Tolerance for float results from trigonometry and division.
     */
    private static final float E = 1e-4f;

    private static PageTransition attach(PageTransition t) {
        // Every transition is attached before it is laid out; attach supplies the config the
        // transition reads, such as config.changed and config.zoom below.
        t.attach(TransitionEffect.none, new GallerySettings());
        return t;
    }

    private static ViewTransform lay(PageTransition t, int index, float x, float y) {
        // A fresh ViewTransform and ViewState on each call, so no result carries into the next.
        return t.transform(index, x, y, new ViewTransform(), new ViewState());
    }

    /** Asserts where a cell's centre lands. */
    private static void assertAt(String what, ViewTransform v, float x, float y, float z) {
        // Mapping the origin gives the cell's centre, and w must stay 1 for these affine matrices.
        float[] p = v.offset.transformPoint(0, 0, 0);
        assertEquals(what + " x", x, p[0], E);
        assertEquals(what + " y", y, p[1], E);
        assertEquals(what + " z", z, p[2], E);
        assertEquals(what + " w", 1, p[3], E);
    }

    private static GridCell cell(float x, long id) throws Exception {
        // GridCell's (int, ImageState, int) constructor is not public, so it is opened by
        // reflection; the item id is the key that frameOffsets is looked up by.
        Constructor<GridCell> c = GridCell.class.getDeclaredConstructor(int.class, ImageState.class, int.class);
        c.setAccessible(true);
        ImageState state = new ImageState();
        state.item = new MediaItem();
        state.item.id = id;
        GridCell cell = c.newInstance(0, state, 0);
        // The x position and a fresh transform are set because resolveTarget and applyFrameHook
        // read them from the cell.
        cell.setX(x);
        cell.transform = new ViewTransform();
        return cell;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> privateMap(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the owner's own class, not inherited
        // ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (Map<Object, Object>) f.get(owner);
    }

    @Test
    public void matrixComposesInPlaceLikeOpenGl() {
        // The identity matrix leaves the point as it is, with w 1.
        assertArrayEquals(new float[]{1, 2, 3, 1}, new Matrix().transformPoint(1, 2, 3), 0);
        // Post-multiplied: the scale acts on the point first, then the translation.
        assertArrayEquals(new float[]{3, 2, 3, 1}, new Matrix().translate(1, 2, 3).scale(2, 2, 2).transformPoint(1, 0, 0), E);
        // Right-handed, as android.opengl.Matrix.rotateM: +90 about y turns x to -z, about x turns y to z.
        assertArrayEquals(new float[]{0, 0, -1, 1}, new Matrix().rotateY(90).transformPoint(1, 0, 0), E);
        assertArrayEquals(new float[]{0, 0, 1, 1}, new Matrix().rotateX(90).transformPoint(0, 1, 0), E);
        // The rotation acts first and turns (0,0,1) to (1,0,0), and the translation then adds 5,
        // giving x 6.
        assertArrayEquals(new float[]{6, 0, 0, 1}, new Matrix().translate(5, 0, 0).rotateY(90).transformPoint(0, 0, 1), E);

        // The translation comes first, so it acts last on the point and the origin lands at x 1
        // whatever the rotations and scale.
        Position pos = new Position().translate(1, 0, 0).rotateY(30).rotateX(20).scale(2, 2, 2);
        assertEquals(1, pos.transformPoint(0, 0, 0)[0], E);
        float[] before = pos.m.clone();
        // The copy must have its own array: rotating it changes copy.m but leaves pos.m as it was.
        Matrix copy = new Matrix(pos);
        copy.rotateY(-30);
        assertArrayEquals(before, pos.m, 0);
        assertTrue(copy.m[0] != before[0]);
    }

    @Test
    public void pagesInsideTheUnitSquareStayAndOthersSlideOffHidden() {
        // The seven transitions that share the unit-square rule.
        PageTransition[] all = {new FlatSlideTransition(), new CubeTransition(), new SphereTransition(),
                new DiamondTransition(), new ShrinkTransition(), new FlipBaseTransition(), new TiltRotateTransition()};
        for (PageTransition t : all) {
            String name = attach(t).getClass().getSimpleName();
            // At x 0 each of them keeps the page centred and at full size.
            ViewTransform v = lay(t, 0, 0, 0);
            assertAt(name + " centre", v, 0, 0, 0);
            assertEquals(name, 1, v.scaleY, 0);
            // x = 1 and -1.5 lie outside the unit square: the centre lands at 2x, that is 2 and
            // -3, with scaleY 0.
            for (float x : new float[]{1, -1.5f}) {
                v = lay(t, 0, x, 0);
                assertAt(name + " at " + x, v, 2 * x, 0, 0);
                assertEquals(name + " at " + x, 0, v.scaleY, 0);
            }
        }
        // Cube: x = 0.75 turns the page 90 degrees about its right edge, into the depth.
        assertAt("cube", lay(attach(new CubeTransition()), 0, 0.75f, 0), 1, 0, -1);
        // TiltRotate: x = 0.25 turns the page 45 degrees where it stands.
        float[] edge = lay(attach(new TiltRotateTransition()), 0, 0.25f, 0).offset.transformPoint(1, 0, 0);
        // The edge point (1,0,0) turned 45 degrees about y gives x = cos 45 = sqrt(0.5) and z =
        // -sin 45.
        assertEquals(Math.sqrt(0.5), edge[0], E);
        assertEquals(-Math.sqrt(0.5), edge[2], E);
        // Shrink: x = -0.25 gives scaleY 0.75 and z -0.5.
        ViewTransform v = lay(attach(new ShrinkTransition()), 0, -0.25f, 0);
        // Shrink at -0.25 gives scaleY 0.75 and z -0.5.
        assertEquals(0.75f, v.scaleY, E);
        assertAt("shrink", v, 0, 0, -0.5f);
        // Diamond: x = 0.25, y = 0.5 gives half size.
        assertEquals(0.5f, lay(attach(new DiamondTransition()), 0, 0.25f, 0.5f).offset.m[0], E);
    }

    @Test
    public void pagesFadeBetweenWholePositions() {
        // Flip stays at full size up to halfway.
        PageTransition flip = attach(new FlipBaseTransition());
        assertEquals(1, lay(flip, 0, 0.25f, 0).scaleY, E);
        assertEquals(1, lay(flip, 0, 0.5f, 0).scaleY, E);
        // At 0.9 Flip's scaleY is 8 * 0.1 / 0.9, about 0.889.
        assertEquals(8 * 0.1f / 0.9f, lay(flip, 0, 0.9f, 0).scaleY, E);
        // Ripple gives 0.8 at the same x.
        assertEquals(0.8f, lay(attach(new RippleTransition()), 0, 0.9f, 0).scaleY, E);
        assertEquals(1, lay(attach(new SphereTransition()), 0, 0.6f, 0).scaleY, E);
        // Sphere is full at 0.6, and at 0.9 it gives 2(cos(0.9π) + 1), about 0.098.
        assertEquals(2 * (Math.cos(0.9 * Math.PI) + 1), lay(attach(new SphereTransition()), 0, 0.9f, 0).scaleY, E);
        PageTransition wave = attach(new WaveTransition());
        assertAt("wave centre", lay(wave, 0, 0, 0), 0, 0, 0);
        // Wave is centred at 0 and hidden at x 1.
        assertEquals(0, lay(wave, 0, 1, 0).scaleY, E);
        TiltTransition tilt = new TiltTransition();
        attach(tilt);
        ViewTransform v = lay(tilt, 0, 0.5f, 0);
        // Tilt at 0.5 rotates by -1 and stays at full size.
        assertEquals(-1, v.rotation, E);
        assertEquals(1, v.scaleY, E);
        assertEquals(8 * 0.1f / 0.9f, lay(tilt, 0, 0.9f, 0).scaleY, E);
        // With config.changed set, Tilt at 0.9 keeps scaleY 1 instead of about 0.889.
        tilt.config.changed = true;
        assertEquals(1, lay(tilt, 0, 0.9f, 0).scaleY, E);
    }

    @Test
    public void gridsPlaceIndicesInColumnsAndRows() throws Exception {
        // In both two-column grids, index 0 at x 0 sits top left at (-0.5, 0.5) and index 1 at x 3
        // sits bottom right at (0.5, -0.5).
        for (PageTransition t : new PageTransition[]{new Grid2Transition(), new IndexedGridTransition()}) {
            String name = attach(t).getClass().getSimpleName();
            assertAt(name + " even left", lay(t, 0, 0, 0), -0.5f, 0.5f, 0);
            assertAt(name + " odd right", lay(t, 1, 3, 0), 0.5f, -0.5f, 0);
        }
        // Grid2 hides rows past 1.5; IndexedGrid hides none.
        assertEquals(0, lay(attach(new Grid2Transition()), 0, 6, 0).scaleY, 0);
        PageTransition grid3 = attach(new Grid3Transition());
        // Grid3 puts index 4 at x 4 in the centre cell.
        assertAt("grid3", lay(grid3, 4, 4, 0), 0, 0, 0);
        // Grid4 puts index 6 at x 6 at (0.25, 0.25).
        assertAt("grid4", lay(attach(new Grid4Transition()), 6, 6, 0), 0.25f, 0.25f, 0);
        // GridFade rotates index 4 at x 4 by 3 and hides it at x 7; GridSpin turns the other way,
        // by -3.
        assertEquals(3, lay(attach(new GridFadeTransition()), 4, 4, 0).rotation, E);
        assertEquals(0, lay(attach(new GridFadeTransition()), 4, 7, 0).scaleY, 0);
        assertEquals(-3, lay(attach(new GridSpinTransition()), 4, 4, 0).rotation, E);

        IndexedGridTransition indexed = new IndexedGridTransition();
        attach(indexed);
        // With an empty remap, an index maps to itself.
        assertEquals(5, indexed.mapIndex(5));
        // indexRemap is private, so entries are put in by reflection to trace the lookup order.
        Map<Object, Object> remap = privateMap(indexed, "indexRemap");
        // Index 5 looks up keys 4, then 3, then 5 (the comment in mapIndex says 6).
        remap.put(6, 60);
        assertEquals(5, indexed.mapIndex(5));
        remap.put(5, 50);
        // Key 5 is used while 4 and 3 are absent.
        assertEquals(50, indexed.mapIndex(5));
        remap.put(3, 30);
        // Key 3 wins over key 5.
        assertEquals(30, indexed.mapIndex(5));
        remap.put(4, 40);
        // Key 4 wins over both, so it is looked up first.
        assertEquals(40, indexed.mapIndex(5));

        // A cell at x 0 for item id 7.
        GridCell c = cell(0, 7);
        ViewTransform v = new ViewTransform();
        v.scaleX = 0.5f;
        // With scaleX 0.5 and no frame offset, the hook puts the centre at y 1.
        indexed.applyFrameHook(c, v);
        assertAt("no frame offset", v, 0, 1, 0);
        // frameOffsets is keyed by the item's long id; an offset of 1 for id 7 raises the centre
        // from y 1 to y 3.
        privateMap(indexed, "frameOffsets").put(7L, 1f);
        v = new ViewTransform();
        v.scaleX = 0.5f;
        indexed.applyFrameHook(c, v);
        assertAt("frame offset of item 7", v, 0, 3, 0);
    }

    @Test
    public void circlesAndSlidesMoveAsTheirCommentsSay() throws Exception {
        RotateWheelTransition wheel = new RotateWheelTransition();
        attach(wheel);
        ViewTransform v = lay(wheel, 0, 0, 0);
        // The wheel at x 0 rotates by -15 and pushes the centre 15 back in z.
        assertEquals(-15, v.rotation, E);
        assertAt("wheel centre", v, 0, 0, -15);
        // It is full at x 3 and at 0.4 at x 4, and at x 5 the centre drops to y -1.
        assertEquals(1, lay(wheel, 0, 3, 0).scaleY, 0);
        assertEquals(0.4f, lay(wheel, 0, 4, 0).scaleY, 0);
        assertEquals(-1, lay(wheel, 0, 5, 0).offset.transformPoint(0, 0, 0)[1], E);
        // One updateOffset moves the centre from z -15 to z -15.1.
        wheel.updateOffset();
        assertAt("wheel stepped", lay(wheel, 0, 0, 0), 0, 0, -15.1f);
        // With zoom 2, updateOffset brings position.value back to 0.
        wheel.config.zoom = 2;
        wheel.updateOffset();
        assertEquals(0, wheel.position.value, E);
        // Cylinder places its centre at the same z, -15.
        assertAt("cylinder centre", lay(attach(new CylinderTransition()), 0, 0, 0), 0, 0, -15);

        // A cell at x 2, id 1, whose own offset is turned 45 degrees about y.
        GridCell c = cell(2, 1);
        c.transform.offset.rotateY(45);
        // The wheel's resolveTarget has no such turn, so (1,0,0) maps to x 1, z 0, while the
        // cell's offset still moves z by more than 0.5.
        Matrix target = wheel.resolveTarget(c, new ViewState());
        float[] p = target.transformPoint(1, 0, 0);
        assertEquals(1, p[0], E);
        assertEquals(0, p[2], E);
        assertTrue(Math.abs(c.transform.offset.transformPoint(1, 0, 0)[2]) > 0.5f);
        // FlatSlide returns the cell's own offset object.
        assertSame(c.transform.offset, attach(new FlatSlideTransition()).resolveTarget(c, new ViewState()));

        // VerticalSlide at x 1 moves the centre to y 2 and keeps the page visible.
        ViewTransform up = lay(attach(new VerticalSlideTransition()), 0, 1, 0);
        assertAt("vertical slide", up, 0, 2, 0);
        assertEquals(1, up.scaleY, 0);
        PageTransition swirl = attach(new LogSwirlTransition());
        // LogSwirl at x 1 lifts the centre by 4 ln 2, about 2.77, and at -1 lowers it by the same
        // amount.
        float right = lay(swirl, 0, 1, 0).offset.transformPoint(0, 0, 0)[1];
        assertEquals(4 * Math.log(2), right, E);
        assertEquals(-right, lay(swirl, 0, -1, 0).offset.transformPoint(0, 0, 0)[1], E);
        // Ripple at 0.8 places the centre at x 1.6, z -8.
        assertAt("ripple", lay(attach(new RippleTransition()), 0, 0.8f, 0), 1.6f, 0, -8);
        // Tilt at -0.5 places the centre at x -0.5, z -1.
        assertAt("tilt left", lay(attach(new TiltTransition()), 0, -0.5f, 0), -0.5f, 0, -1);
        // Both depth transitions stay visible at x 1.5 and are hidden at x 2.
        for (PageTransition t : new PageTransition[]{new DepthTransition(), new DepthRotateTransition()}) {
            attach(t);
            assertEquals(1, lay(t, 0, 1.5f, 0).scaleY, 0);
            assertEquals(0, lay(t, 0, 2, 0).scaleY, 0);
        }
        // Depth moves a page at x 1 to the right.
        assertTrue(lay(attach(new DepthTransition()), 0, 1, 0).offset.transformPoint(0, 0, 0)[0] > 0);
        // DepthRotate at x -1 rotates by -1.
        assertEquals(-1, lay(attach(new DepthRotateTransition()), 0, -1, 0).rotation, E);
    }
}
