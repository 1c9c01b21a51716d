package com.amazon.ebook.pl.service.event;

/**
 * Call back from audio service to inform audio events.
 * 
 */
public interface AudioChangeListener extends Listener {
  /**
   * Called in response to audio events.
   * 
   * @param event
   *          audio change event.
   */
  public void onAudioChange(AudioEvent event);
}
