package com.amazon.ebook.pl.service.event;

/**
 * Class carries battery status info.
 * 
 */
public class BatteryStatus {
  private int level;

  private boolean charging;

  /**
   * Creates battery status info.
   * 
   * @param level battery level.
   * @param charging if the battery is charging at the moment.
   */
  public BatteryStatus(int level, boolean charging) {
    // level is stored with no range check. Neither value has a setter, so each object is a fixed
    // snapshot.
    this.level = level;
    this.charging = charging;
  }

  /**
   * Gets batteries level info.
   * 
   * @return current batteries level.
   */
  public int getLevel() {
    return level;
  }

  /**
   * Gets whether the battery is charging.
   * 
   * @return true if charging, false if not.
   */
  public boolean isCharging() {
    return charging;
  }

}
