package com.amazon.ebook.pl.service.event;

import java.util.Date;

/**
 * Class offers info about a time change.
 * 
 */
public class TimeChange {
  int offset;

  Date date;

  /**
   * Creates time info.
   * 
   * @param offset
   *          offset to current time.
   * @param seconds
   *          time in seconds.
   */
  public TimeChange(int offset, int seconds) {
    this.offset = offset;
    // seconds is widened to long before multiplying, so the int product cannot overflow. For
    // example, 3,000,000 s gives 3,000,000,000 ms, which is beyond the int range. The value is
    // taken as seconds since the Date epoch.
    date = new Date(1000L * (long)seconds);
  }

  /**
   * Gets offset.
   * 
   * @return the offset.
   */
  public int getOffset() {
    return offset;
  }

  /**
   * Gets the date.
   * 
   * @return the date built from the given seconds.
   */
  public Date getDate() {
    return date;
  }


  public int getTimeOffset() {
    return getOffset();
  }

  /** The new time in seconds since the epoch. */
  public long getUnixSeconds() {
    return date.getTime() / 1000L;
  }
}
