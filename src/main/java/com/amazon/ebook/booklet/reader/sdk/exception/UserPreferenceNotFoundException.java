/*
 * Reader exception for a user preference that cannot be found; every constructor passes the
 * user-preference-not-found code to the parent, along with any detail message or underlying cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class UserPreferenceNotFoundException
  extends ReaderException
{
  public UserPreferenceNotFoundException()
  {
    super(ERROR_USER_PREFERENCE_NOT_FOUND);
  }
  
  public UserPreferenceNotFoundException(String paramString)
  {
    super(ERROR_USER_PREFERENCE_NOT_FOUND, paramString);
  }
  
  public UserPreferenceNotFoundException(Throwable paramThrowable)
  {
    super(ERROR_USER_PREFERENCE_NOT_FOUND, paramThrowable);
  }
}
