/*
 * Book exception for a book whose metadata is missing; every constructor fixes the
 * missing-metadata code and forwards any detail message or underlying cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class MissingMetaDataException
  extends BookException
{
  public MissingMetaDataException()
  {
    super(ERROR_MISSING_METADATA);
  }
  
  public MissingMetaDataException(String paramString)
  {
    super(ERROR_MISSING_METADATA, paramString);
  }
  
  public MissingMetaDataException(Throwable paramThrowable)
  {
    super(ERROR_MISSING_METADATA, paramThrowable);
  }
}
