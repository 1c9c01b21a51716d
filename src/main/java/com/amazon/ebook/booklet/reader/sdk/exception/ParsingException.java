/*
 * Reader exception for parse errors; each constructor passes the parsing error code to the parent,
 * together with an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class ParsingException
  extends ReaderException
{
  public ParsingException()
  {
    super(ERROR_PARSING);
  }
  
  public ParsingException(String paramString)
  {
    super(ERROR_PARSING, paramString);
  }
  
  public ParsingException(Throwable paramThrowable)
  {
    super(ERROR_PARSING, paramThrowable);
  }
}
