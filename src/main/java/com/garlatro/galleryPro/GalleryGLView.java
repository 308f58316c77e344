/*
 * Hosts the OpenGL gallery surface and routes input to it. init must run before the touch, scroll
 * and lifecycle methods: it builds the detectors, controller, OverScroller and a render
 * HandlerThread, then installs the renderer. Touches reach the controller first, then the scale,
 * gesture and swipe detectors. A fling starts here and is stepped in a loop on the render thread
 * until FlingScrollerImpl clears flinging. Each step's deltas reach the renderer's current folder
 * through applyScroll.
 */
package com.garlatro.galleryPro;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import com.garlatro.R;

public class GalleryGLView extends GLSurfaceView {

	private Context context;
	private String galleryName;

	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private HandlerThread renderThread;
	private Handler renderHandler;
	Handler handler;
	private SwipeDetector scrollController;
	public boolean scaling;
	GalleryHost host;
	GalleryRenderer renderer;
	com.garlatro.galleryPro.media.ImageLibrary imageLibrary;
	OverScroller overScroller;
	BaseController controller;

	/**
	 * Per-step scroll offset, written by the gesture listener or the fling scroller and pushed
	 * into the renderer by applyScroll.
	 */
	float scrollDeltaX, scrollDeltaY;

	FlingScrollerImpl flingScroller = new FlingScrollerImpl(this);
	FlingScroller scroller;
	/**
	 * Running fling distance already applied, so each step can derive only the new increment;
	 * fling resets both to zero.
	 */
	float totalScrollX = 0, totalScrollY = 0;

	boolean flinging = false;
	/**
	 * When true, the render-thread fling loop sleeps frameDelay milliseconds between steps.
	 */
	private boolean throttled = true;
	int frameDelay = 5;

	Object lock;

	public GalleryGLView(Context context) {
		super(context);
	}

	public GalleryGLView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(GalleryHost host, GallerySettings settings, int adapterId, String startPath) {
        this.galleryName = host.getContext().getString(R.string.GalleryView);

		this.host = host;
		this.context = host.getContext();
		handler = new Handler();
		lock = new Object();

		gestureDetector = new GestureDetector(this.context, new GalleryGestureListener(this));
		scaleDetector = new ScaleGestureDetector(this.context, new GalleryScaleListener(this));

		scrollController = new ScrollControllerImpl(this, this.context, host);
		controller = new GalleryNavigator(this, host);
		imageLibrary = com.garlatro.galleryPro.media.ImageLibrary.getInstance(this.context);
		overScroller = new OverScroller(this.context);
		scroller = flingScroller;

		ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
		am.getDeviceConfigurationInfo();

		this.renderThread = new HandlerThread(this.context.getString(R.string.MaroGallery_Gallery_view_drawer));
		renderThread.start();

		renderHandler = new Handler(renderThread.getLooper(), new RenderMessageCallback(this, host));

		// Request the highest supported OpenGL ES context version.
		if (host.supportsGles3()) {
			setEGLContextClientVersion(3);
		} else if (host.supportsGles2()) {
			setEGLContextClientVersion(2);
		}

		host.setGalleryView(this);
		renderer = new GalleryRenderer(host, renderHandler, settings, false, false, adapterId, startPath);

		// Requests 8 bits each for RGBA, a 16-bit depth buffer and no stencil; the config chooser
		// has to be set before setRenderer.
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		setRenderer(renderer);

		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
		try {
			boolean scaleHandled;
			boolean gestureHandled;
			boolean scrollHandled;
			switch (android.support.v4.view.MotionEventCompat.getActionMasked(event)) {
			case MotionEvent.ACTION_UP: {
				renderer.showToastPath();
				renderer.setSlideshowOn(true);
				break;
			}
			default: {
				break;
			}
			}
			// A controller that consumes the event stops it here, so the detectors below never see
			// it.
			if (controller.handleTouch(event)) {
				return true;
			}
			// Each detector call sits on the left of its ||, so every detector always receives the
			// event; super only runs when none of them reports handling it.
			scaleHandled = scaleDetector.onTouchEvent(event);
			gestureHandled = gestureDetector.onTouchEvent(event) || scaleHandled;
			scrollHandled = scrollController.handleTouch(event) || gestureHandled;
			handled = scrollHandled || super.onTouchEvent(event);
		} catch (Throwable e) {
		}

		// Stays true if an exception is thrown before the final assignment.
		return handled;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();

		scroller.step();
	}

	void startFling(int velocityX, int velocityY) {
		// An interval of 0 turns throttling off so the loop steps without sleeping; otherwise the
		// loop sleeps only while the slideshow is not enabled.
		frameDelay = renderer.slideshowInterval();
		if (frameDelay == 0) {
			throttled = false;
		} else {
			throttled = !renderer.isSlideshowEnabled();
		}
		// Renderer scrolling stays paused until FlingScrollerImpl.step resumes it when the fling
		// ends.
		renderer.pauseScroll();
		scroller.fling(velocityX, velocityY);
		flinging = true;
		// 10: compute scroll on the render thread
		renderHandler.sendEmptyMessage(10);
	}

	final boolean handleRenderMessage(Message msg) {
		boolean handled = false;

		switch (msg.what) {
		case 10:
			handled = true;

			// Drops any further queued messages of this kind, then blocks the render thread,
			// stepping until step() sets flinging false once the OverScroller finishes.
			renderHandler.removeMessages(10);
			while (flinging) {
				scroller.step();
				if (throttled) {
					try {
						Thread.sleep(frameDelay);
					} catch (InterruptedException e) {
					}
				}
			}
			break;
		}

		return handled;
	}

	final void applyScroll() {
		renderer.currentFolder.deltaX = scrollDeltaX;
		renderer.currentFolder.deltaY = scrollDeltaY;
		renderer.updatePositions();
		renderer.requestFrame();
	}

	void applyZoom(boolean doubleTap, float scale) {
		renderer.setZoomTarget(doubleTap, scale);
	}

	@Override
	public void onResume() {
		super.onResume();
		renderer.requestRefresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderer.onPlayTapped();
	}

	public void release() {
		renderer.onStopTapped();
		renderThread.quit();
	}

	public GalleryRenderer getRenderer() {
		return renderer;
	}

	public boolean onBackPressed() {
		overScroller.forceFinished(true);
		return renderer.onBackPressed();
	}

	public void play() {
		renderer.onPlay();
	}

	public void resetView() {
		overScroller.forceFinished(true);
		renderer.onTouchDiff();
	}
}
