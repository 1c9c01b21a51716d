package com.amazon.ebook.pl.service.event;

/**
 * Listens to changes in device's power state.
 * 
 */
public interface PowerStateListener extends Listener {
  /**
   * Called to inform the current power state changes.
   * @param powerEvent event with power state info.
   * @return result code of the handling.
   */
  public int onPowerStateChange(PowerEvent powerEvent);
}
