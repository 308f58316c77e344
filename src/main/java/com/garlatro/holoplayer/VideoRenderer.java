/*
 * Plays a MediaPlayer's video into an external OES texture and draws it with a two-shader program
 * on the GLSurfaceView thread. onSurfaceCreated builds the program and texture, wraps the texture
 * in a SurfaceTexture that receives the player's frames, prepares and starts playback, and passes
 * the computed offsets to the listener; mediaPlayer must be set before then. onFrameAvailable,
 * which may run on another thread, counts new frames under frameLock, and onDrawFrame latches each
 * pending one before VideoFrameRenderer draws from this object's fields.
 */
package com.garlatro.holoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer
{
  static int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
  int videoWidth, videoHeight;
  int viewWidth, viewHeight;
  /**
   * Read only by updateScale, so a new value takes effect on the next updateScale call;
   * onSurfaceCreated resets it to 0.7.
   */
  public float zoom = 0.7F;
  public float offsetY;
  float scaleX, scaleY;
  float dispScaleX, dispScaleY, dispOffsetY;
  /**
   * framesAvailable and framesConsumed are guarded by frameLock and differ exactly while frames
   * wait to be latched.
   */
  private int framesAvailable = 0;
  private int framesConsumed = 0;
  private Object frameLock = new Object();
  FrameRenderer frameRenderer;
  int positionLocation, texCoordLocation, mvpLocation, stLocation;
  int textureId;
  int program;
  private MediaPlayer mediaPlayer;
  private SurfaceTexture surfaceTexture;
  RenderListener listener;
  float[] texMatrix = new float[16];

  /**
   * Positions are multiplied by uMVPMatrix and texture coordinates by uSTMatrix, the
   * SurfaceTexture transform held in texMatrix.
   */
  private final String vertexShaderSource = "uniform mat4 uMVPMatrix;\nuniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = uMVPMatrix * aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n";
  private final String fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";

  /**
   * Only the view size and listener are kept; context and version2 are not stored.
   */
  public VideoRenderer(Context context, int viewWidth, int viewHeight, boolean version2, RenderListener listener)
  {
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
    this.listener = listener;
  }

  public void setMediaPlayer(MediaPlayer mediaPlayer)
  {
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  public void onDrawFrame(GL10 glUnused)
  {
    synchronized (this.frameLock)
    {
      if (this.framesConsumed != this.framesAvailable)
      {
        // Each pass latches one image, so the counts end equal; texMatrix is reread every time to
        // match the newest latched image.
        while (this.framesConsumed != this.framesAvailable)
        {
          this.surfaceTexture.updateTexImage();
          this.surfaceTexture.getTransformMatrix(this.texMatrix);
          this.framesConsumed += 1;
        }
      }
    }
    // Drawing happens even when no frame arrived, repeating the last latched image.
    this.frameRenderer.drawFrame();
  }

  @Override
  public void onSurfaceChanged(GL10 unused, int width, int height)
  {
  }

  @Override
  public void onSurfaceCreated(GL10 unused, EGLConfig config)
  {
    this.frameRenderer = new VideoFrameRenderer(this);
    // Identity lets draws before the first latched frame use untransformed texture coordinates.
    Matrix.setIdentityM(this.texMatrix, 0);
    this.program = createProgram(this.vertexShaderSource, this.fragmentShaderSource);
    // A program of 0 means a shader failed to compile or the link failed; setup then stops, with
    // no texture and no playback.
    if (this.program != 0)
    {
      this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
      // -1 means the program has no active variable of that name; each of the four lookups aborts
      // setup with an unchecked exception.
      if (this.positionLocation == -1) {
        throw new RuntimeException();
      }
      this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
      if (this.texCoordLocation == -1) {
        throw new RuntimeException();
      }
      this.mvpLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
      if (this.mvpLocation == -1) {
        throw new RuntimeException();
      }
      this.stLocation = GLES20.glGetUniformLocation(this.program, "uSTMatrix");
      if (this.stLocation == -1) {
        throw new RuntimeException();
      }
      int[] textures = new int[1];
      GLES20.glGenTextures(1, textures, 0);
      this.textureId = textures[0];
      GLES20.glBindTexture(textureTarget, this.textureId);
      GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
      GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      // The SurfaceTexture streams decoded images into this texture name; updateTexImage in
      // onDrawFrame makes each one current.
      this.surfaceTexture = new SurfaceTexture(this.textureId);
      this.surfaceTexture.setOnFrameAvailableListener(this);
      Surface surface = new Surface(this.surfaceTexture);
      this.mediaPlayer.setSurface(surface);
      surface.release();
      // A video that cannot be prepared is not played: no size is read and nothing is started.
      try
      {
        // prepare is synchronous, so the GL thread waits here until the player is ready.
        this.mediaPlayer.prepare();
      }
      catch (IOException ex)
      {
        return;
      }
      this.videoWidth = this.mediaPlayer.getVideoWidth();
      this.videoHeight = this.mediaPlayer.getVideoHeight();
      this.zoom = 0.7F;
      updateScale();
      // Offset examples: a scale of 0.5 gives -(1 - 2) = 1, a scale of 1 gives 0, a scale of 2
      // gives -0.5.
      this.dispOffsetY = -(1.0F - 1.0F / this.dispScaleY);
      this.offsetY = -(1.0F - 1.0F / this.scaleY);
      this.listener.onFrame(this.offsetY, this.dispOffsetY);
      this.mediaPlayer.start();
    }
  }

  public void updateScale()
  {
    // Example: view 1080x1920, video 1920x1080, zoom 0.7 gives displayHeight 607.5, displayAspect
    // about 0.316, dispScaleX 0.7 and dispScaleY about 0.22. A video width of 0 makes these float
    // divisions produce infinity or NaN rather than throw.
    float displayHeight = (float) this.viewWidth * this.videoHeight / this.videoWidth;
    float displayAspect = displayHeight / this.viewHeight;
    this.dispScaleX = this.zoom;
    this.dispScaleY = (displayAspect * this.dispScaleX);

    // The side values swap the view's axes: the same example gives sideHeight 1080, sideAspect 1,
    // and scaleX and scaleY both 1080/1920 times 0.7, about 0.394.
    float sideHeight = (float) this.viewHeight * this.videoHeight / this.videoWidth;
    float sideAspect = sideHeight / this.viewWidth;
    this.scaleX = ((float) this.viewWidth / this.viewHeight * this.zoom);
    this.scaleY = (sideAspect * this.scaleX);
  }

  @Override
  public synchronized void onFrameAvailable(SurfaceTexture surface)
  {
    // Only frameLock is shared with onDrawFrame; the method's own lock on this object is not taken
    // there.
    synchronized (this.frameLock)
    {
      this.framesAvailable += 1;
    }
  }

  private int compileShader(int type, String source)
  {
    // Returns 0 if the shader cannot be created or fails to compile; a failed shader is deleted
    // first.
    int shader = GLES20.glCreateShader(type);
    if (shader != 0)
    {
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] compiled = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
      if (compiled[0] == 0)
      {
        GLES20.glDeleteShader(shader);
        shader = 0;
      }
    }
    return shader;
  }

  private int createProgram(String vertexSource, String fragmentSource)
  {
    // Returns 0 unless both shaders compile and the program links; a program that fails to link is
    // deleted.
    int program = 0;
    int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
    if (vertexShader != 0)
    {
      int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
      if (fragmentShader != 0)
      {
        program = GLES20.glCreateProgram();
        if (program != 0)
        {
          GLES20.glAttachShader(program, vertexShader);
          GLES20.glAttachShader(program, fragmentShader);
          GLES20.glLinkProgram(program);
          int[] linkStatus = new int[1];
          GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
          if (linkStatus[0] != GLES20.GL_TRUE)
          {
            GLES20.glDeleteProgram(program);
            program = 0;
          }
        }
      }
    }
    return program;
  }
}
