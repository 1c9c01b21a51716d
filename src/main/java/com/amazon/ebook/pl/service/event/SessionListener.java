package com.amazon.ebook.pl.service.event;

/**
 * Listens session state changes.
 * 
 */
public interface SessionListener extends Listener {
  /**
   * Called when a session event is received.
   * 
   * @param session
   *          session current info.
   */
  public void onSession(SessionInfo session);
}
