/*
 * Page-update callback for fixed-format content: onFixedFormatPageUpdate forwards to onPageUpdate,
 * so a handler overriding either one receives NEXT_SCREEN or PREV_SCREEN.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public abstract interface FixedFormatPageUpdateEventHandler
  extends EventHandler
{
  /** Handlers write this or onFixedFormatPageUpdate (what the event manager posts). */
  public default void onPageUpdate(FixedFormatPageUpdateType type) { }
  
  public static enum FixedFormatPageUpdateType
  {
    NEXT_SCREEN,  PREV_SCREEN;
    
    private FixedFormatPageUpdateType() {}
  }

  /**
   * Overriding this bypasses onPageUpdate unless the override calls it itself.
   */
  public default void onFixedFormatPageUpdate(FixedFormatPageUpdateType type) { onPageUpdate(type); }
}
