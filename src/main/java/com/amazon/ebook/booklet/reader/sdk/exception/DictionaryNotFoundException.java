/*
 * Book exception for a dictionary that cannot be found; each constructor supplies the
 * dictionary-not-found code and hands any message or cause to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class DictionaryNotFoundException
  extends BookException
{
  public DictionaryNotFoundException()
  {
    super(ERROR_DICTIONARY_NOT_FOUND);
  }
  
  public DictionaryNotFoundException(String paramString)
  {
    super(ERROR_DICTIONARY_NOT_FOUND, paramString);
  }
  
  public DictionaryNotFoundException(Throwable paramThrowable)
  {
    super(ERROR_DICTIONARY_NOT_FOUND, paramThrowable);
  }
}
