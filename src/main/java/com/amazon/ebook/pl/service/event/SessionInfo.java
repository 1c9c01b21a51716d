package com.amazon.ebook.pl.service.event;

/**
 * Class carries additional session info.
 * 
 */
public class SessionInfo {
  public static final int SESSION_VERSION = 1;

  public static final String SESSION_TYPE = "cvm";

  private int event;

  private String name;

  private int offset;

  private int flags;

  /**
   * Creates Session info with offset and flags.
   * 
   * @param name
   *          session name.
   * @param offset
   *          session offset.
   * @param flags
   *          session flags.
   */
  public SessionInfo(String name, int offset, int flags) {
    // SESSION_VERSION (1) is passed as the event, so getEvent returns 1 for every session built
    // with this constructor.
    this(name, SESSION_VERSION);
    this.offset = offset;
    this.flags = flags;
  }

  /**
   * Creates Session info with session name and event.
   * 
   * @param name
   *          session name.
   * @param event
   *          session event.
   */
  public SessionInfo(String name, int event) {
    // This constructor leaves offset and flags at 0.
    this.name = name;
    this.event = event;
  }

  /**
   * Gets session name.
   * 
   * @return session name.
   */
  public String getName() {
    return name;
  }

  /**
   * Gets session event.
   * 
   * @return session event.
   */
  public int getEvent() {
    return event;
  }

  /**
   * Gets session offset.
   * 
   * @return session offset.
   */
  public int getOffset() {
    return offset;
  }

  /**
   * Gets session flags.
   * 
   * @return session flags.
   */
  public int getFlags() {
    return flags;
  }
}
