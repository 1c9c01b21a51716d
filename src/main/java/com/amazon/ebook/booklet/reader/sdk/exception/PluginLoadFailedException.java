/*
 * Reader exception for a reader plugin that fails to load; both constructors pass the
 * plugin-load-failed code, and the second also forwards a message.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class PluginLoadFailedException
  extends ReaderException
{
  private String errorMessage = "Failed to load reader plugin";
  
  public PluginLoadFailedException()
  {
    super(ERROR_PLUGIN_LOAD_FAILED);
  }
  
  public PluginLoadFailedException(String paramString)
  {
    super(ERROR_PLUGIN_LOAD_FAILED, paramString);
  }
}
