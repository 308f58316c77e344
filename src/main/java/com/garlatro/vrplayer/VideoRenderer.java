/*
 * Plays MediaPlayer output into an external OpenGL ES texture through a SurfaceTexture and draws
 * it each frame with a StereoDrawer. onSurfaceCreated builds the shader program, creates the
 * texture, wires the player to it, then prepares and starts playback. Frame callbacks only bump a
 * counter under frameLock; onDrawFrame, on the GL thread, latches every pending frame and
 * refreshes stMatrix before drawing.
 */
package com.garlatro.vrplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer {
	/**
	 * SurfaceTexture images can only be sampled through this external target, which is why the
	 * fragment shader declares samplerExternalOES.
	 */
	static int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
	/**
	 * Positions go through uMVPMatrix and texture coordinates through uSTMatrix, so the drawer
	 * controls placement and the SurfaceTexture controls cropping and orientation.
	 */
	private final String vertexShaderSource = "uniform mat4 uMVPMatrix;\n" + "uniform mat4 uSTMatrix;\n" + "attribute vec4 aPosition;\n" + "attribute vec4 aTextureCoord;\n" + "varying vec2 vTextureCoord;\n" + "void main() {\n" + "  gl_Position = uMVPMatrix * aPosition;\n" + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" + "}\n";
	private final String fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" + "precision mediump float;\n" + "varying vec2 vTextureCoord;\n" + "uniform samplerExternalOES sTexture;\n" + "void main() {\n" + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" + "}\n";
	int videoWidth;
	int videoHeight;
	float[] stMatrix = new float[16];
	FrameDrawer drawer;
	int textureId;
	int programHandle;
	int positionLocation;
	int texCoordLocation;
	int mvpMatrixLocation;
	int stMatrixLocation;
	private MediaPlayer mediaPlayer;
	private SurfaceTexture surfaceTexture;
	/**
	 * framesAvailable is written by onFrameAvailable and framesConsumed only in onDrawFrame. Both
	 * are guarded by frameLock.
	 */
	private int framesAvailable = 0;
	private int framesConsumed = 0;
	private Object frameLock = new Object();
	/**
	 * StereoDrawer multiplies this by 0.5; onSurfaceCreated sets it back to 0.99 before playback
	 * starts.
	 */
	public float scale = 0.99f;
	ViewAngleListener viewAngleListener;

	public VideoRenderer(Context context, int width, int height, boolean version2, ViewAngleListener viewAngleListener) {
		this.viewAngleListener = viewAngleListener;
	}

	public void setMediaPlayer(MediaPlayer mp) {
		mediaPlayer = mp;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (frameLock) {
			// Each pending callback gets one updateTexImage: if three frames arrived since the
			// last draw, the loop runs three times, framesConsumed rises by three, and stMatrix
			// ends up describing the newest image.
			if (framesConsumed != framesAvailable) {
				while (framesConsumed != framesAvailable) {
					surfaceTexture.updateTexImage();
					surfaceTexture.getTransformMatrix(stMatrix);
					++framesConsumed;
				}
			}
		}
		// Runs even with no new frame, redrawing the last latched image; drawer is assigned first
		// in onSurfaceCreated, before any early return.
		drawer.drawFrame();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		drawer = new StereoDrawer(this);
		// Identity means draws before the first latch use texture coordinates unchanged.
		Matrix.setIdentityM(stMatrix, 0);
		programHandle = createProgram(vertexShaderSource, fragmentShaderSource);
		// A failed compile or link leaves no texture and no playback; later draws then find no
		// frames to latch.
		if (programHandle == 0) {
			return;
		}
		positionLocation = GLES20.glGetAttribLocation(programHandle, "aPosition");
		if (positionLocation == -1) {
			throw new RuntimeException();
		}
		texCoordLocation = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
		if (texCoordLocation == -1) {
			throw new RuntimeException();
		}
		mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
		if (mvpMatrixLocation == -1) {
			throw new RuntimeException();
		}
		stMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uSTMatrix");
		if (stMatrixLocation == -1) {
			throw new RuntimeException();
		}
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);

		textureId = textures[0];
		GLES20.glBindTexture(textureTarget, textureId);

		GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

		surfaceTexture = new SurfaceTexture(textureId);
		surfaceTexture.setOnFrameAvailableListener(this);

		Surface surface = new Surface(surfaceTexture);
		// mediaPlayer is used here without a null check, so setMediaPlayer must have run first.
		mediaPlayer.setSurface(surface);
		surface.release();
		// prepare must follow setSurface. If it throws, the video cannot play and is not started.
		try {
			mediaPlayer.prepare();
		} catch (Throwable e) {
			return;
		}
		videoWidth = mediaPlayer.getVideoWidth();
		videoHeight = mediaPlayer.getVideoHeight();
		scale = 0.99f;
		viewAngleListener.onViewAngleChanged(0.0f, 0.0f);
		mediaPlayer.start();
	}

	@Override
	public synchronized void onFrameAvailable(SurfaceTexture surface) {
		synchronized (frameLock) {
			++framesAvailable;
		}
	}

	/**
	 * Returns a compiled shader handle, or 0 when creation or compilation fails, deleting the
	 * failed shader.
	 */
	private int compileShader(int shaderType, String src) {
		int shader = GLES20.glCreateShader(shaderType);
		if (shader != 0) {
			GLES20.glShaderSource(shader, src);
			GLES20.glCompileShader(shader);
			int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			if (compiled[0] == 0) {
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}

		return shader;
	}

	/**
	 * Returns 0 if the vertex shader fails, without compiling the fragment shader, if the fragment
	 * shader fails, or if linking fails, in which case the program is deleted.
	 */
	private int createProgram(String vertexSource, String fragmentSource) {
		int vertexShader = this.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		if (vertexShader == 0) return 0;
		int fragmentShader = this.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
		if (fragmentShader == 0) return 0;
		int program = GLES20.glCreateProgram();
		if (program != 0) {
			GLES20.glAttachShader(program, vertexShader);
			GLES20.glAttachShader(program, fragmentShader);
			GLES20.glLinkProgram(program);
			int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
			if (linkStatus[0] != GLES20.GL_TRUE) {
				GLES20.glDeleteProgram(program);
				program = 0;
			}
		}
		return program;
	}
}
