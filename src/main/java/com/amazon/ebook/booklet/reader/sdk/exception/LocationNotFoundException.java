/*
 * Reader exception for a location that cannot be found; each constructor supplies the
 * location-not-found code and passes an optional message or cause to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class LocationNotFoundException
  extends ReaderException
{
  public LocationNotFoundException()
  {
    super(ERROR_LOCATION_NOT_FOUND);
  }
  
  public LocationNotFoundException(String paramString)
  {
    super(ERROR_LOCATION_NOT_FOUND, paramString);
  }
  
  public LocationNotFoundException(Throwable paramThrowable)
  {
    super(ERROR_LOCATION_NOT_FOUND, paramThrowable);
  }
}
