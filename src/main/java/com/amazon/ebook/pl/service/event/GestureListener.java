package com.amazon.ebook.pl.service.event;

/**
 * Implemented by listeners of gesture events from the device.
 * 
 */

public interface GestureListener extends Listener {  
  /**
   * Called when gesture event is generated for the device.
   */
  public void onGesture(GestureEvent gesture);
}
