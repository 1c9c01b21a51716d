package com.amazon.ebook.pl.service.event;

/**
 * Listens audio source buffer events.
 * 
 */
public interface BufferListener extends Listener {
  /**
   * Called when source buffer is running low.
   */
  public void onBufferLow();

  /**
   * Called when the buffer needs to generate a bookmark.
   */
  public void onBookmark();
}
