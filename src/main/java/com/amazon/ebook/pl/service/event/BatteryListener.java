package com.amazon.ebook.pl.service.event;

/**
 * Listens for device's battery and power events.
 * 
 */
public interface BatteryListener extends Listener {
  /**
   * Called to inform battery power state change.
   * 
   * @param status
   *          current battery status.
   */
  public void onBatteryStateChange(BatteryStatus status);

  /**
   * Called to inform that batteries are about run out of power.
   */
  public void onBatteryCritical();

  /**
   * Error state
   * 
   * @param error
   *          if battery subsystem results in an error.
   */
  public void onBatteryError(BatteryErrorInfo error);
}
