package com.amazon.ebook.pl.service.event;

/**
 * Listens to service state changes.
 * 
 */
public interface ServiceStateListener extends Listener {
  /**
   * Called when power state of the device changes.
   * 
   * @param powerEvent
   *          current power state for the device.
   */
  public void onPowerStateChange(PowerState powerEvent);

  /**
   * Called to inform the current data connection state.
   * 
   * @param dataState
   *          data connection state.
   */
  public void onDataStateChange(DataStateEvent dataState);

  /**
   * Called when service status changes.
   * 
   * @param serviceStatus
   *          current services status.
   */
  public void onServiceStateChange(ServiceStatus serviceStatus);

  /**
   * Called when position in audio source changes.
   * 
   * @param position
   *          current position and total duration of the audio source.
   */
  public void onInfoChange(PositionEvent position);

  /**
   * Called when the time changes.
   * 
   * @param timeChange
   *          current time change along with offset.
   */
  public void onTimeChange(TimeChange timeChange);

  /**
   * Called when service state failed.
   * 
   * @param enabled current service state.
   */
  public void onFailure(EnabledState enabled);

  /**
   * Called when daemon is started.
   */
  public void onDaemonStart();
  
  /**
   * Called when the country setting changes.
   *
   * @param oldCountry country setting. 
   */
  public void onCountryChange(int oldCountry);
}
