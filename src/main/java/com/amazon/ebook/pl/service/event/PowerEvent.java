package com.amazon.ebook.pl.service.event;

/**
 * Class carries current power event info.
 * 
 */
public class PowerEvent {
  public static final int EVENT_POWER_0 = 0;

  public static final int EVENT_POWER_1 = 1;

  public static final int EVENT_POWER_2 = 2;

  public static final int EVENT_POWER_3 = 3;

  public static final int EVENT_POWER_4 = 4;

  public static final int EVENT_POWER_5 = 5;

  public static final int EVENT_POWER_6 = 6;

  public static final int EVENT_POWER_7 = 7;

  public static final int EVENT_POWER_8 = 8;

  public static final int EVENT_POWER_9 = 9;

  public static final int EVENT_POWER_10 = 10;

  /**
   * Reason values 0 to 4 reuse the numbers of the event and state constants, so a value's meaning
   * depends on which getter returned it.
   */
  public static final int REASON_0 = 0;

  public static final int REASON_1 = 1;

  public static final int REASON_2 = 2;

  public static final int REASON_3 = 3;

  public static final int REASON_4 = 4;

  public static final int STATE_0 = 0;

  public static final int STATE_1 = 1;

  public static final int STATE_2 = 2;

  public static final int STATE_4 = 4;

  /**
   * STATE_5 has the same value, 2, as STATE_2, so a switch cannot list both as case labels.
   */
  public static final int STATE_5 = 2;

  /**
   * STATE_6 is 3, a value that no STATE_ name above uses.
   */
  public static final int STATE_6 = 3;

  private int newState;

  private int event;

  private int reason;

  /**
   * Creates PowerEvent with current power state.
   * 
   * @param event
   *          current power event.
   * @param newState
   *          current power state.
   * @param reason
   *          reason of the power state or event source.
   */
  public PowerEvent(int event, int newState, int reason) {
    this.event = event;
    this.newState = newState;
    this.reason = reason;
  }

  /**
   * reason defaults to 0, which is the value of REASON_0.
   */
  public PowerEvent(int event, int newState) {
    this(event, newState, 0);
  }

  /**
   * Gets new power state.
   * 
   * @return new state.
   */
  public int getNewState() {
    return newState;
  }

  /**
   * Gets current power event.
   * 
   * @return current power event.
   */
  public int getEvent() {
    return event;
  }

  /**
   * Gets reason of the state change or event source.
   * 
   * @return reason of the state change or event source.
   */
  public int getReason() {
    return reason;
  }
  
  /**
   * Returns a string representation of the object.
   * @return a string representation of the object
   */
  public String toString() {
    // Produces comma-separated name=value pairs. For example, event 3, state 1 and reason 0 give
    // "event=3,newstate=1,reason=0".
    StringBuffer sb = new StringBuffer();
    sb.append("event=").append(event);
    sb.append(",newstate=").append(newState);
    sb.append(",reason=").append(reason);
    return sb.toString();
  }

    public int getState() { return getNewState(); }
}
