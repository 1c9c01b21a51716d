/*
 * Adds raw plugin collection and content-type set accessors to the framework's BookletServices
 * interface.
 */
package com.amazon.ebook.framework.impl.booklet;

import java.util.Collection;
import java.util.Set;

public abstract interface BookletServices extends com.amazon.ebook.framework.service.BookletServices
{
  public abstract Collection getPlugins();

  public abstract Set getContentTypes();

}
