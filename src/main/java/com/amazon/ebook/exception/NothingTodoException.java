/*
 * Checked exception with an optional message; the no-argument form passes an empty string.
 */
package com.amazon.ebook.exception;

public class NothingTodoException extends Exception {
  
  public NothingTodoException() {
    this("");
  }
  
  public NothingTodoException(String message) {
    super(message);
  }
  
}
