package com.amazon.ebook.pl.service.event;

/**
 * Class carries info of audio position.
 * 
 */
public class PositionEvent {
  public static final int POSITION_UNKNOWN = -1;

  public static final int POSITION_START = 0;

  public static final int POSITION_END = 1;

  /**
   * The -1 default is always overwritten by the constructor, so POSITION_UNKNOWN appears only if
   * the caller passes it.
   */
  int position = POSITION_UNKNOWN;

  int duration;

  public PositionEvent(int position, int duration) {
    this.position = position;
    // Both values are stored unchecked. position may hold a stream position rather than one of the
    // constants above.
    this.duration = duration;
  }

  /**
   * Gets current audio position.
   * 
   * @return audio position.
   */
  public int getPosition() {
    return position;
  }

  /**
   * Gets total duration of source.
   * 
   * @return source total duration.
   */
  public int getDuration() {
    return duration;
  }

    /** Info type: 1 when radio info became available. */
    public int getInfoType() { return getPosition(); }
}
