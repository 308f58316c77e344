package com.garlatro.holoplayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Holds what a drawing pass of the video needs besides the renderer's GL state: the quad and the
 * matrix it is placed with.
 */
abstract class FrameRenderer
{
  /**
   * Four vertices of five floats each (x, y, z, u, v), drawn as a triangle strip. The quad spans
   * -1..1 and its texture coordinates 0..1, bottom-left first.
   */
  private static final float[] quadVertices = {
      -1.0F, -1.0F, 0.0F, 0.0F, 0.0F,
      1.0F, -1.0F, 0.0F, 1.0F, 0.0F,
      -1.0F, 1.0F, 0.0F, 0.0F, 1.0F,
      1.0F, 1.0F, 0.0F, 1.0F, 1.0F };

  /**
   * Direct and in native order, as glVertexAttribPointer needs. Its position counts floats.
   */
  final FloatBuffer vertexBuffer;
  final float[] mvpMatrix = new float[16];

  FrameRenderer(VideoRenderer renderer)
  {
    this.vertexBuffer = ByteBuffer.allocateDirect(quadVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    this.vertexBuffer.put(quadVertices).position(0);
  }

  /**
   * Draws the current video frame. Runs on the GL thread.
   */
  abstract void drawFrame();
}
