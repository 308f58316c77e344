/*
 * Detects a downward swipe from the top edge. A scroll or fling that starts above topEdge and
 * moves down more than swipeThreshold sets isSwiping, and the next up event reports onSwipeEnd(2).
 * Callers feed every touch event to handleTouch, which updates the flag and then passes the event
 * to the wrapped GestureDetector; that detector is what calls onScroll and onFling here.
 */
package com.garlatro.galleryPro;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

	private Context context;
	GalleryHost host;

	boolean isSwiping = false;
	/**
	 * Compared with end Y minus start Y, so only downward travel counts: a start at 20 and an end
	 * at 90 gives 70, which is over 50.
	 */
	float swipeThreshold = 50f;
	/**
	 * The start Y must be below this value, so a drag beginning at y 60 never counts, however long
	 * it is.
	 */
	int topEdge = 50;

	Handler handler;
	com.garlatro.galleryPro.data.Settings settings;
    private GestureDetector detector;

	public SwipeDetector(Context context_, GalleryHost host_) {
		context = context_;
		host = host_;
		handler = new Handler();

		settings = com.garlatro.galleryPro.data.Settings.getInstance(context);
		// Passing this object as the listener is how onScroll and onFling get called.
		detector = new GestureDetector(context, this);
	}

	/**
	 * On an up or a cancel the flag is cleared before the event reaches the
	 * detector; only an up ends a swipe. Always returns true, so every event is consumed.
	 */
	public boolean handleTouch(MotionEvent event) {
        try {
        if (android.support.v4.view.MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP) {
            if (isSwiping)
                onSwipeEnd(2);
            isSwiping = false;
        } else if (android.support.v4.view.MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_CANCEL) {
            isSwiping = false;
        }
        // The flag is updated first, so an up event reports and clears the swipe before the
        // detector sees it.
        detector.onTouchEvent(event);
        }catch (Throwable e){

        }
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
	    try {
            // Any scroll step meeting both tests sets the flag; nothing here clears it, which only
            // an up or a cancel does.
            if (end.getY() - start.getY() > swipeThreshold && start.getY() < topEdge) {
                // swipe
                isSwiping = true;
            }
        }
        catch (Throwable e){

        }
        return true;
    }

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            if (end.getY() - start.getY() > swipeThreshold && start.getY() < topEdge) {
                // swipe
                isSwiping = true;
            }
        } catch (Throwable e){

        }
        return true;
    }

	public abstract void onSwipeEnd(final int effect);
}
