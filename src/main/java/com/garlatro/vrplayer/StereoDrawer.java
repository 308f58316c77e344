/*
 * Draws the current video frame twice side by side, one quad on each half of the viewport, using
 * the shader program, texture and attribute locations that VideoRenderer set up. Both passes
 * repeat the same steps: bind the external texture, point position and texture attributes into the
 * shared interleaved vertex buffer, build a model-view-projection matrix, upload it with the
 * renderer's stMatrix, draw, and disable the attributes.
 */
package com.garlatro.vrplayer;

import android.opengl.GLES20;
import android.opengl.Matrix;

class StereoDrawer extends FrameDrawer {
	final VideoRenderer renderer;

	StereoDrawer(final VideoRenderer renderer) {
		super(renderer);
		this.renderer = renderer;
	}

	@Override
	public void drawFrame() {
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glUseProgram(renderer.programHandle);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(VideoRenderer.textureTarget, renderer.textureId);

		// Right half of the screen
		vertexBuffer.position(0);
		// A stride of 20 bytes is 5 floats per vertex. Positions start at float 0 and the two
		// texture coordinates at float 3.
		GLES20.glVertexAttribPointer(renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
		GLES20.glEnableVertexAttribArray(renderer.positionLocation);

		vertexBuffer.position(3);
		GLES20.glVertexAttribPointer(renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
		GLES20.glEnableVertexAttribArray(renderer.texCoordLocation);

		// Translate then scale means each vertex is scaled first and then shifted: with scale 0.99
		// the factor is 0.495, so a vertex at x = 1 lands at 0.995 and one at x = -1 at 0.005,
		// leaving a thin gap at the centre.
		Matrix.setIdentityM(mvpMatrix, 0);
		Matrix.rotateM(mvpMatrix, 0, 0.0f, 0.0f, 0.0f, 1.0f);
		Matrix.translateM(mvpMatrix, 0, 0.5f, 0.0f, 0.0f);
		Matrix.scaleM(mvpMatrix, 0, renderer.scale * 0.5f, renderer.scale * 0.5f, 1.0f);
		GLES20.glUniformMatrix4fv(renderer.mvpMatrixLocation, 1, false, mvpMatrix, 0);

		// stMatrix is refreshed from the SurfaceTexture in onDrawFrame and maps the quad's texture
		// coordinates onto the latched video frame.
		GLES20.glUniformMatrix4fv(renderer.stMatrixLocation, 1, false, renderer.stMatrix, 0);
		// 4 vertices draw one quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		GLES20.glDisableVertexAttribArray(renderer.positionLocation);
		GLES20.glDisableVertexAttribArray(renderer.texCoordLocation);

		// Left half of the screen
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(VideoRenderer.textureTarget, renderer.textureId);

		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(renderer.positionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
		GLES20.glEnableVertexAttribArray(renderer.positionLocation);

		vertexBuffer.position(3);
		GLES20.glVertexAttribPointer(renderer.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
		GLES20.glEnableVertexAttribArray(renderer.texCoordLocation);

		Matrix.setIdentityM(mvpMatrix, 0);
		Matrix.rotateM(mvpMatrix, 0, 0.0f, 0.0f, 0.0f, 1.0f);
		// The mirrored offset places the same vertices over -0.995 to -0.005 at the default scale.
		Matrix.translateM(mvpMatrix, 0, -0.5f, 0.0f, 0.0f);
		Matrix.scaleM(mvpMatrix, 0, renderer.scale * 0.5f, renderer.scale * 0.5f, 1.0f);
		GLES20.glUniformMatrix4fv(renderer.mvpMatrixLocation, 1, false, mvpMatrix, 0);

		GLES20.glUniformMatrix4fv(renderer.stMatrixLocation, 1, false, renderer.stMatrix, 0);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		GLES20.glDisableVertexAttribArray(renderer.positionLocation);
		GLES20.glDisableVertexAttribArray(renderer.texCoordLocation);

		// glFinish blocks until every queued GL command has completed before returning to
		// GLSurfaceView.
		GLES20.glFinish();
	}
}
