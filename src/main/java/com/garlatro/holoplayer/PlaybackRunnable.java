/*
 * Copies the view's current media player into its renderer when run; the view queues it on each
 * resume.
 */
package com.garlatro.holoplayer;

class PlaybackRunnable implements Runnable
{
  final VideoSurfaceView view;

  PlaybackRunnable(VideoSurfaceView view)
  {
    this.view = view;
  }

  @Override
  public void run()
  {
    this.view.renderer.setMediaPlayer(this.view.mediaPlayer);
  }
}
