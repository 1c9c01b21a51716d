/*
 * Reader exception for a search that runs out of space; each constructor supplies the
 * search-out-of-space code and forwards an optional message or cause to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class SearchOutOfSpaceException
  extends ReaderException
{
  public SearchOutOfSpaceException()
  {
    super(ERROR_SEARCH_OUT_OF_SPACE);
  }
  
  public SearchOutOfSpaceException(String paramString)
  {
    super(ERROR_SEARCH_OUT_OF_SPACE, paramString);
  }
  
  public SearchOutOfSpaceException(Throwable paramThrowable)
  {
    super(ERROR_SEARCH_OUT_OF_SPACE, paramThrowable);
  }
}
