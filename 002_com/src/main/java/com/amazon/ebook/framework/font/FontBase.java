package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.PlatformService;

/**
 * Base of the font providers that the platform installs; keeps the platform service they were
 * built on.
 */
public abstract class FontBase extends DefaultFontProvider
{
  protected final PlatformService platformService;

  protected FontBase(PlatformService platformService)
  {
    this.platformService = platformService;
  }
}
