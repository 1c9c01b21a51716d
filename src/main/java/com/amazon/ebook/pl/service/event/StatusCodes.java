package com.amazon.ebook.pl.service.event;

/**
 * Class carries status codes for some operations.
 * 
 */
public class StatusCodes {
  /**
   * Four distinct codes from 0 to 3; no other value is defined here.
   */
  public static final int STATUS_OK = 0;

  public static final int STATUS_WARNING = 1;

  public static final int STATUS_ERROR = 2;

  public static final int STATUS_UNKNOWN = 3;
}
