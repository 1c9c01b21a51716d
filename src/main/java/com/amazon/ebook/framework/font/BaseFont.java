package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.FontService;

/**
 * The base of a font the platform's font installer installs; see FontBase.
 */
public abstract class BaseFont extends FontBase
{
  /**
   * Only passes the platform service on to FontBase, which keeps it.
   */
  protected BaseFont(FontService platformService)
  {
    super(platformService);
  }
}
