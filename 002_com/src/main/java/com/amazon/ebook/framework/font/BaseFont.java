package com.amazon.ebook.framework.font;

import com.amazon.ebook.pl.service.FontService;

/**
 * Another name the platform's font installer uses for FontBase.
 */
public abstract class BaseFont extends FontBase
{
  protected BaseFont(FontService platformService)
  {
    super(platformService);
  }
}
