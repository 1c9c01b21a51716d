package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.service.FrameworkServices;

import java.util.Collection;
import java.util.Set;

/**
 * Adds plugin and content type listings to the framework services.
 */
public abstract interface BookletServices extends FrameworkServices
{
  public abstract Collection getPlugins();

  public abstract Set getContentTypes();
}
