package com.amazon.ebook.pl.service.event;

/**
 * Listens audio source state changes.
 * 
 */
public interface PlaybackListener extends Listener {
  /**
   * Called when source is (un)loaded.
   * 
   * @param load
   *          true if source is loaded false if not.
   * @param source
   *          audio source index.
   */
  public void onStateChange(boolean load, int source);

  /**
   * Called when position in the stream changes.
   * 
   * @param position
   *          current audio source stream position.
   */
  public void onPositionChange(int position);

  /**
   * Called to inform as current volume level changes.
   * 
   * @param volume
   *          current volume for the source.
   */
  public void onVolumeChange(int volume);

  /**
   * Called to inform as current audio source loop status changes.
   * 
   * @param isLooping
   *          true to loop source false not to.
   */
  public void onLoopChange(boolean isLooping);

  /**
   * Called when audio source stream ends.
   */
  public void onEnd();
}
