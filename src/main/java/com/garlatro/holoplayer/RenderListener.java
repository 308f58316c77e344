package com.garlatro.holoplayer;

/**
 * Told the vertical offsets the renderer places the video with, once they are computed after the
 * player is prepared. Called on the GL thread.
 */
public interface RenderListener
{
  /**
   * offsetY is the shift of the two side copies and dispOffsetY that of the upright and upside-down
   * copies, each in the quad's own units before scaling.
   */
  void onFrame(float offsetY, float dispOffsetY);
}
