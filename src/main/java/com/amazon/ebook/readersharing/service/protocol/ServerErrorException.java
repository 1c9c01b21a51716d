package com.amazon.ebook.readersharing.service.protocol;

/**
 * Error reported by the sharing server, optionally carrying the server's status code.
 */
public class ServerErrorException extends SharingProtocolException {
  private static final String SERVER_ERROR_NAME = "ServerError";
  private static final String SERVER_ERROR_PREFIX = SERVER_ERROR_NAME + " ";
  /**
   * Marks an exception created without a status code, so getErrorLabel drops the number.
   */
  private final int UNSET_STATUS = -1;

  public static final int LEGAL_UNAVAILABLE_CODE = 451;

  private final int statusCode;

  public ServerErrorException(String s) {
    super(s);
    statusCode = UNSET_STATUS;
  }

  public ServerErrorException(String s, Throwable t) {
    super(s, t);
    statusCode = UNSET_STATUS;
  }
  
  /**
   * Creates the exception with the server's status code.
   * @param s
   * @param statusCode
   */
  public ServerErrorException(String s, int statusCode) {
    super(s);
    this.statusCode = statusCode;
  }

  /**
   * Creates the exception with a cause and the server's status code.
   * @param s
   * @param t
   * @param statusCode
   */
  public ServerErrorException(String s, Throwable t, int statusCode) {
    super(s, t);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return this.statusCode;
  }

  /**
   * For example, status 451 gives "ServerError 451", and an unset status gives just "ServerError".
   * A status passed in as -1 is labelled the same as unset.
   */
  @Override
  public String getErrorLabel() {
    if (statusCode == UNSET_STATUS) {
      return SERVER_ERROR_NAME;
    }
    return SERVER_ERROR_PREFIX + String.valueOf(statusCode);
  }
}
