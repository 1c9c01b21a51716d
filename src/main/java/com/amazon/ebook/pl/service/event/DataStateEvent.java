package com.amazon.ebook.pl.service.event;

/**
 * Class carries data state event info.
 * 
 */
public class DataStateEvent {
  /**
   * Unknown is -1, which keeps it distinct from none at 0.
   */
  public static final int DATA_UNKNOWN = -1;

  public static final int DATA_NONE = 0;

  public static final int DATA_READY = 1;

  public static final int DATA_CONNECTED = 2;

  public static final int DATA_SUSPENDED = 3;

  private int state;

  /**
   * Creates data state info.
   * 
   * @param state
   *          data connection state.
   */
  public DataStateEvent(int state) {
    // state is stored as given, with no check against the DATA_ constants.
    this.state = state;
  }

  /**
   * Gets data state info.
   * 
   * @return data state info.
   */
  public int getState() {
    return state;
  }

  public int getDataState() {
    return getState();
  }
}
