package com.amazon.ebook.pl.service.event;

/**
 * Class carries current power state.
 * 
 */
public class PowerState {
  /**
   * Unknown is -1, which keeps it distinct from off at 0 and on at 1.
   */
  public static final int POWER_UNKNOWN = -1;

  public static final int POWER_OFF = 0;

  public static final int POWER_ON = 1;

  private int powerState;

  /**
   * Creates PowerState with current power state for the device.
   * 
   * @param powerState
   *          current power state for the device.
   */
  public PowerState(int powerState) {
    // The value is stored as given, with no check against the POWER_ constants.
    this.powerState = powerState;
  }

  /**
   * Gets current power state for the device.
   * 
   * @return current power state for the device.
   */
  public int getPowerState() {
    return powerState;
  }
}
