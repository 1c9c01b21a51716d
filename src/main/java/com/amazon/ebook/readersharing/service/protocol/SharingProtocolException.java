package com.amazon.ebook.readersharing.service.protocol;

/**
 * Base class for exceptions thrown by classes in the com.amazon.ebook.readersharing.service.protocol package.
 */
public abstract class SharingProtocolException extends Exception {
  /**
   * Subclasses must also supply getErrorLabel, a short label naming the kind of failure.
   */
  public SharingProtocolException(String message) {
    super(message);
  }

  public SharingProtocolException(String message, Throwable t) {
    super(message, t);
  }
  
  /**
   * @return String representing this class of exceptions.
   */
  public abstract String getErrorLabel();

}
