package com.garlatro.holoplayer;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Plays the video in the intent data as a hologram: four copies around the centre of a full
 * screen, for a pyramid laid on it.
 */
public class HoloPlayerActivity extends Activity implements RenderListener
{
  VideoSurfaceView view;
  MediaPlayer player;
  /**
   * The offsets the renderer places the copies with, as it last reported them. Written on the GL
   * thread.
   */
  volatile float offsetY, dispOffsetY;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The renderer is given the screen's size, so the view fills the whole screen.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    this.view = new VideoSurfaceView(this);
    this.view.initRenderer(this, metrics.widthPixels, metrics.heightPixels, true, this);
    setContentView(this.view);
    this.player = new MediaPlayer();
    // The renderer prepares and starts the player once its surface exists.
    this.view.setMediaPlayer(this.player);
    try
    {
      this.player.setDataSource(this, getIntent().getData());
    }
    catch (IOException ex)
    {
      // A video that cannot be opened closes the player.
      finish();
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.view.onResume();
  }

  @Override
  protected void onPause()
  {
    // Stopped, the player is prepared and started again when the surface comes back.
    this.player.stop();
    this.view.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy()
  {
    this.player.release();
    super.onDestroy();
  }

  @Override
  public void onFrame(float offsetY, float dispOffsetY)
  {
    this.offsetY = offsetY;
    this.dispOffsetY = dispOffsetY;
  }
}
