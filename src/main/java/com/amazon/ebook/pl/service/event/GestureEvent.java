package com.amazon.ebook.pl.service.event;

/**
 * Gesture event represents the start, movement and end of a gesture.
 * 
 */
public class GestureEvent {
  // known gesture types
  // active types
  public static final int TYPE_START = 0;

  public static final int TYPE_MOVE = 1;

  // end type
  public static final int TYPE_END = 2;

  // cancel type
  public static final int TYPE_CANCEL = -1;

  // known gesture directions
  public static final int DIRECTION_NONE = 0;

  public static final int DIRECTION_LEFT = 1;

  public static final int DIRECTION_RIGHT = 2;

  public static final int DIRECTION_UP = 3;

  public static final int DIRECTION_DOWN = 4;

  public static final int DIRECTION_TAP = 5;

  // some known gesture states
  public static final int STATE_ACTIVE = 1;

  public static final int STATE_ENDED = 2;

  private int gesture;

  private int param;

  /**
   * Both values are stored as given, with no check against the TYPE_ or DIRECTION_ constants
   * above.
   */
  public GestureEvent(int gesture, int param) {
    this.gesture = gesture;
    this.param = param;
  }

  public int getGesture() {
    return gesture;
  }

  public int getParam() {
    return param;
  }
}
