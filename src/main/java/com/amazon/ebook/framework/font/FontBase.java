package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.FontService;

/**
 * Base of the font providers that the platform installs; keeps the platform service they were
 * built on.
 */
public abstract class FontBase extends DefaultFontProvider
{
  /**
   * Final: fixed at construction for the provider's lifetime; subclasses read it.
   */
  protected final FontService platformService;

  protected FontBase(FontService platformService)
  {
    this.platformService = platformService;
  }
}
