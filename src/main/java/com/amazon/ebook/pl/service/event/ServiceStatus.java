package com.amazon.ebook.pl.service.event;

/**
 * Class carries device's services status.
 * 
 */
public class ServiceStatus {
  public static final int SERVICE_UNKNOWN = -1;

  public static final int SERVICE_STOPPED = 0;

  public static final int SERVICE_STARTED = 1;

  public static final int SERVICE_FAILED = 2;

  /**
   * Reason values 0 to 2 reuse the numbers of the state constants, so a value means something only
   * in relation to the getter that returned it.
   */
  public static final int REASON_NONE = 0;

  public static final int REASON_USER = 1;

  public static final int REASON_SYSTEM = 2;

  private int state;

  private int reason;

  private int flags;

  /**
   * Creates service info.
   * 
   * @param state
   *          current service status.
   * @param reason
   *          source of the service state change.
   * @param flags
   *          current status flags of the service.
   */
  public ServiceStatus(int state, int reason, int flags) {
    // All three values are stored unchecked, and there are no setters.
    this.state = state;
    this.reason = reason;
    this.flags = flags;
  }

  /**
   * Gets current state of the service.
   * 
   * @return current service status.
   */
  public int getState() {
    return state;
  }

  /**
   * Gets source of service status change.
   * 
   * @return source of service status change.
   */
  public int getReason() {
    return reason;
  }

  /**
   * Gets current status flags.
   * @return current status flags.
   */
  public int getFlags() {
    return flags;
  }

  /** WAN form: signal is the state (mode) part. */
  public int getSignal() { return getState(); }

  /** WAN form: service is the reason (sub-state) part. */
  public int getService() { return getReason(); }

  /** WAN form: roaming is the flags (low) part. */
  public int getRoaming() { return getFlags(); }
}
