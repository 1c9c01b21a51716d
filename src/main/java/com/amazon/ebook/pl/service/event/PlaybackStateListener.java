package com.amazon.ebook.pl.service.event;

/**
 * Listens playback state changes.
 * 
 */
public interface PlaybackStateListener extends Listener {
  /**
   * Called when playback state changes.
   * 
   * @param playbackState
   * 
   */
  public void onPlaybackState(PlaybackState playbackState);

  /**
   * Called when playback is finished.
   * 
   */
  public void onFinished();
}
