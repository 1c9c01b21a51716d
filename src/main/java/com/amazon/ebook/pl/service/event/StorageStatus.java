package com.amazon.ebook.pl.service.event;

/**
 * Class carries storage status info.
 * 
 */
public class StorageStatus {
  public static final int AVAILABILITY_UNKNOWN = -1;

  public static final int AVAILABILITY_NONE = 0;

  public static final int AVAILABILITY_READY = 1;

  public static final int AVAILABILITY_MOUNTED = 2;

  public static final int AVAILABILITY_FULL = 3;

  private int status;

  /**
   * Creates storage status info.
   * 
   * @param status
   *          storage status info.
   */
  public StorageStatus(int status) {
    // status is stored unchecked, and there is no setter.
    this.status = status;
  }

  /**
   * Gets storage status info.
   * 
   * @return storage status info.
   */
  public int getStatus() {
    return status;
  }

  public int getState() { return getStatus(); }
  public int getType() { return getStatus(); }

  /**
   * Return default status.
   * 
   * @return default status.
   */
  public int getDefaultStatus() {
    // This always returns AVAILABILITY_UNKNOWN (-1), whatever status was passed to the
    // constructor.
    return AVAILABILITY_UNKNOWN;
  }

  /** Event type of a storage event: the default status. */
  public int getEventType() { return getDefaultStatus(); }

  public int getValue() { return getStatus(); }
}
