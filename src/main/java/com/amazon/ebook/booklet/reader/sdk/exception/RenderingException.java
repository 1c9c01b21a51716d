/*
 * Reader exception for rendering errors; it defaults to the rendering code but also accepts a
 * caller-chosen code, and each combination of message, cause and code reaches the parent
 * constructor.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class RenderingException
  extends ReaderException
{
  public RenderingException()
  {
    super(ERROR_RENDERING);
  }
  
  public RenderingException(int paramInt, String paramString)
  {
    super(paramInt, paramString);
  }
  
  public RenderingException(String paramString)
  {
    super(ERROR_RENDERING, paramString);
  }
  
  public RenderingException(String paramString, Throwable paramThrowable)
  {
    super(ERROR_RENDERING, paramThrowable, paramString);
  }
  
  public RenderingException(Throwable paramThrowable)
  {
    super(ERROR_RENDERING, paramThrowable);
  }
  
  public RenderingException(int paramInt, Throwable paramThrowable)
  {
    this(paramInt, paramThrowable.getMessage());
    // The delegated constructor takes only a code and message, so the message is copied from the
    // cause first and the cause is attached afterward.
    initCause(paramThrowable);
  }
}
