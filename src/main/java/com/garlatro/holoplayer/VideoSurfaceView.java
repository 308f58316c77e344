/*
 * A GLSurfaceView that holds the MediaPlayer and the VideoRenderer that plays it. initRenderer
 * must run before the first onResume, because the queued event reads renderer; version2 requests
 * an OpenGL ES 2 context, which has to happen before setRenderer.
 */
package com.garlatro.holoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class VideoSurfaceView extends GLSurfaceView
{
  MediaPlayer mediaPlayer;
  VideoRenderer renderer;

  public VideoSurfaceView(Context context)
  {
    super(context);
  }

  public VideoSurfaceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void initRenderer(Context context, int viewWidth, int viewHeight, boolean version2, RenderListener listener)
  {
    if (version2) {
      setEGLContextClientVersion(2);
    }
    this.renderer = new VideoRenderer(context, viewWidth, viewHeight, version2, listener);
    // GLSurfaceView accepts setRenderer only once, so a second initRenderer call throws.
    setRenderer(this.renderer);
  }

  public void setMediaPlayer(MediaPlayer mediaPlayer)
  {
    this.mediaPlayer = mediaPlayer;
  }

  @Override
  public void onResume()
  {
    // Hand the player to the renderer on the GL thread
    queueEvent(new PlaybackRunnable(this));
    super.onResume();
  }
}
