package com.amazon.ebook.pl.service.event;

/**
 * Class wraps battery service specific info
 * 
 */
public class BatteryErrorInfo {
  /**
   * All error codes are negative, and they are not in numeric order of declaration.
   */
  public static final int ERROR_NOT_AVAILABLE = -2;

  public static final int ERROR_UNKNOWN = -1;
  
  public static final int ERROR_FAILED = -3;

  private int errorCode;

  /**
   * Creates battery error info based on error code.
   * 
   * @param errorCode
   *          battery error code.
   */
  public BatteryErrorInfo(int errorCode) {
    // The code is stored as given, without a range check.
    this.errorCode = errorCode;
  }

  /**
   * Gets error code.
   * 
   * @return current error code.
   */
  public int getErrorCode() {
    return errorCode;
  }
}
