package com.amazon.ebook.framework.impl.browser;

/**
 * Callback notified of browser related events.
 */
public interface BrowserEventHandler {
  /**
   * Called with the event whose name, view and parameters describe what happened.
   */
  public void handleEvent(BrowserIpcEvent event);

}
