package com.garlatro.vrplayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Holds what drawing the video needs besides the renderer's GL state: the quad and the matrix it
 * is placed with.
 */
abstract class FrameDrawer {
	/**
	 * Four vertices of five floats each (x, y, z, u, v), drawn as a triangle strip. The quad spans
	 * -1..1 and its texture coordinates 0..1, bottom-left first.
	 */
	private static final float[] quadVertices = {
			-1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
			1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
			-1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
			1.0f, 1.0f, 0.0f, 1.0f, 1.0f };

	/**
	 * Direct and in native order, as glVertexAttribPointer needs. Its position counts floats.
	 */
	final FloatBuffer vertexBuffer;
	final float[] mvpMatrix = new float[16];

	FrameDrawer(VideoRenderer renderer) {
		vertexBuffer = ByteBuffer.allocateDirect(quadVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(quadVertices).position(0);
	}

	/**
	 * Draws the current video frame. Runs on the GL thread.
	 */
	abstract void drawFrame();
}
