package com.amazon.ebook.pl.service.event;

/**
 * Class carries source change status info.
 * 
 */
public class SourceInfo {
  public static final int SOURCE_0 = 0;

  public static final int SOURCE_1 = 1;

  /**
   * SOURCE_2 and SOURCE_3 take SourceListener's flags, 0 and 1. They therefore equal SOURCE_0 and
   * SOURCE_1, and cannot be told apart by value.
   */
  public static final int SOURCE_2 = SourceListener.SOURCE_FLAG_B;

  public static final int SOURCE_3 = SourceListener.SOURCE_FLAG_A;

  public static final int SOURCE_4 = 2;

  public static final int SOURCE_5 = 3;

  private int source;

  private int status;

  private String message;

  /**
   * Creates source info with source status and source message.
   * 
   * @param source
   *          current source.
   * @param status
   *          source status or error code.
   * @param message
   *          source message or error message.
   */
  public SourceInfo(int source, int status, String message) {
    this.source = source;
    this.status = status;
    this.message = message;
  }

  /**
   * Gets current source value.
   * 
   * @return current source value.
   */
  public int getEvent() {
    // Despite its name, this returns the source passed to the constructor.
    return source;
  }

  /**
   * Gets source status message or error message.
   * 
   * @return source status message or error message.
   */
  public String getMessage() {
    return message;
  }

  /**
   * Gets current source status or error code.
   * 
   * @return current source status or error code.
   */
  public int getStatus() {
    return status;
  }
}
