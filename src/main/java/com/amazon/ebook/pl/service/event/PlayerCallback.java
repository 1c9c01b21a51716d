package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.AudioPlayer;

/**
 * Callback invoked when an audio player has been created.
 * 
 */
public interface PlayerCallback {
  /**
   * Called when the audio player has been created.
   * 
   * @param player
   *          The newly created audio player.
   */
  public void onPlayer(AudioPlayer player);
}
