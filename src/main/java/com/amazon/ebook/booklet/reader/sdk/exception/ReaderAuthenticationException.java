/*
 * Book exception for a reader authentication failure, built with the authentication code;
 * getErrorCode reports the fixed value 131072.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class ReaderAuthenticationException
  extends BookException
{
  public ReaderAuthenticationException(String paramString)
  {
    super(ERROR_READER_AUTHENTICATION);
  }
  
  public int getErrorCode()
  {
    return 131072;
  }
}
