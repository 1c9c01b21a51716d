/*
 * Contract for ad commands: matches tells whether a URI suits the handler; getSlotId gives its ad
 * slot, if any.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreCommand;

import java.net.URI;

public abstract interface AdCommandHandler extends StoreCommand
{
  public abstract String getSlotId();

  public abstract boolean matches(URI paramURI);
}
