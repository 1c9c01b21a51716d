package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.FontNameService;

/**
 * Font name service used when the platform installs none: every family keeps its own name, for
 * any script.
 */
public class DefaultFontNameService implements FontNameService
{
  /**
   * Returns the family unchanged; scriptName is ignored, and a null name passes through.
   */
  public String lookupFontName(String fontName, String scriptName)
  {
    return fontName;
  }
}
