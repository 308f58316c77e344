/*
 * Draws each video frame as four textured quads, reading shader handles, texture name, scale
 * factors and texture transform from the VideoRenderer it was built with, plus the inherited
 * vertex buffer and matrix array. VideoRenderer calls drawFrame from onDrawFrame after latching
 * pending frames, so drawFrame only reads that shared state. The quarter-turned copies use scaleX,
 * scaleY and offsetY, while the upright and upside-down copies use the disp values; every pass
 * rebinds texture and attributes, sets both matrices, draws, and disables the attributes again.
 */
package com.garlatro.holoplayer;

import android.opengl.GLES20;
import android.opengl.Matrix;

class VideoFrameRenderer extends FrameRenderer
{
  /**
   * Kept as the concrete type so its package fields can be read; the base class receives the same
   * object.
   */
  final VideoRenderer renderer;

  VideoFrameRenderer(VideoRenderer renderer)
  {
    super(renderer);
    this.renderer = renderer;
  }

  // Draws the video four times: rotated by 90 and 270 degrees, then unrotated and by 180 degrees
  @Override
  public void drawFrame()
  {
    GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    // Both buffers are cleared each frame, so nothing from the previous frame remains behind the
    // quads.
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    GLES20.glUseProgram(this.renderer.program);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // The external OES target matches the texture type the SurfaceTexture writes into and the
    // shader's samplerExternalOES.
    GLES20.glBindTexture(VideoRenderer.textureTarget, this.renderer.textureId);
    // Each attribute pointer starts at the buffer's current position, so the position is set
    // before each call. A stride of 20 bytes is five 4-byte floats: position starts at float 0 and
    // the two texture coordinates at float 3.
    this.vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(this.renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.positionLocation);
    this.vertexBuffer.position(3);
    GLES20.glVertexAttribPointer(this.renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.texCoordLocation);
    // Android Matrix calls multiply on the right, so each vertex is translated first, then scaled,
    // then rotated. Example with offsetY -0.5 and scaleY 2: a point at y 0 moves to -0.5, scales
    // to -1, and the 90-degree turn carries it to x 1, pushing this copy right.
    Matrix.setIdentityM(this.mvpMatrix, 0);
    Matrix.rotateM(this.mvpMatrix, 0, 90.0F, 0.0F, 0.0F, 1.0F);
    Matrix.scaleM(this.mvpMatrix, 0, this.renderer.scaleX, this.renderer.scaleY, 1.0F);
    Matrix.translateM(this.mvpMatrix, 0, 0.0F, this.renderer.offsetY, 0.0F);
    GLES20.glUniformMatrix4fv(this.renderer.mvpLocation, 1, false, this.mvpMatrix, 0);
    // All four copies share one texture transform, last updated by VideoRenderer when it latched a
    // frame.
    GLES20.glUniformMatrix4fv(this.renderer.stLocation, 1, false, this.renderer.texMatrix, 0);
    // Four vertices as a triangle strip make two triangles forming one quad.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    // Attributes are disabled after each draw and re-enabled at the start of the next pass.
    GLES20.glDisableVertexAttribArray(this.renderer.positionLocation);
    GLES20.glDisableVertexAttribArray(this.renderer.texCoordLocation);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(VideoRenderer.textureTarget, this.renderer.textureId);
    this.vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(this.renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.positionLocation);
    this.vertexBuffer.position(3);
    GLES20.glVertexAttribPointer(this.renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.texCoordLocation);
    Matrix.setIdentityM(this.mvpMatrix, 0);
    // With the same example numbers, 270 degrees carries the shifted point to x -1, mirroring the
    // first copy.
    Matrix.rotateM(this.mvpMatrix, 0, 270.0F, 0.0F, 0.0F, 1.0F);
    Matrix.scaleM(this.mvpMatrix, 0, this.renderer.scaleX, this.renderer.scaleY, 1.0F);
    Matrix.translateM(this.mvpMatrix, 0, 0.0F, this.renderer.offsetY, 0.0F);
    GLES20.glUniformMatrix4fv(this.renderer.mvpLocation, 1, false, this.mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(this.renderer.stLocation, 1, false, this.renderer.texMatrix, 0);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(this.renderer.positionLocation);
    GLES20.glDisableVertexAttribArray(this.renderer.texCoordLocation);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(VideoRenderer.textureTarget, this.renderer.textureId);
    this.vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(this.renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.positionLocation);
    this.vertexBuffer.position(3);
    GLES20.glVertexAttribPointer(this.renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.texCoordLocation);
    Matrix.setIdentityM(this.mvpMatrix, 0);
    // The unrotated copy uses the disp values; with dispOffsetY -0.5 and dispScaleY 2 its centre
    // lands at y -1.
    Matrix.scaleM(this.mvpMatrix, 0, this.renderer.dispScaleX, this.renderer.dispScaleY, 1.0F);
    Matrix.translateM(this.mvpMatrix, 0, 0.0F, this.renderer.dispOffsetY, 0.0F);
    GLES20.glUniformMatrix4fv(this.renderer.mvpLocation, 1, false, this.mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(this.renderer.stLocation, 1, false, this.renderer.texMatrix, 0);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(this.renderer.positionLocation);
    GLES20.glDisableVertexAttribArray(this.renderer.texCoordLocation);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(VideoRenderer.textureTarget, this.renderer.textureId);
    this.vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(this.renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.positionLocation);
    this.vertexBuffer.position(3);
    GLES20.glVertexAttribPointer(this.renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
    GLES20.glEnableVertexAttribArray(this.renderer.texCoordLocation);
    Matrix.setIdentityM(this.mvpMatrix, 0);
    // Turning the same shifted quad 180 degrees moves its centre to y 1, opposite the unrotated
    // copy.
    Matrix.rotateM(this.mvpMatrix, 0, 180.0F, 0.0F, 0.0F, 1.0F);
    Matrix.scaleM(this.mvpMatrix, 0, this.renderer.dispScaleX, this.renderer.dispScaleY, 1.0F);
    Matrix.translateM(this.mvpMatrix, 0, 0.0F, this.renderer.dispOffsetY, 0.0F);
    GLES20.glUniformMatrix4fv(this.renderer.mvpLocation, 1, false, this.mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(this.renderer.stLocation, 1, false, this.renderer.texMatrix, 0);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(this.renderer.positionLocation);
    GLES20.glDisableVertexAttribArray(this.renderer.texCoordLocation);
    // glFinish blocks until every queued GL command has completed before the method returns.
    GLES20.glFinish();
  }
}
