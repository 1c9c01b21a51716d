package com.amazon.ebook.pl.service.event;

/**
 * Listens to touch events.
 * 
 */
public interface TouchListener extends Listener {
  /**
   * Called to inform as current touch values change.
   * 
   * @param touchInfo
   *          current touch info
   */
  public void onTouch(TouchInfo touchInfo);
}
