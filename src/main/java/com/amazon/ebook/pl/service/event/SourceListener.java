package com.amazon.ebook.pl.service.event;

/**
 * Listens audio source changes.
 * 
 */
public interface SourceListener extends Listener {
  /**
   * Source A is current input source
   */
  public final static int SOURCE_FLAG_A = 1;

  /**
   * Source B is current input source
   */
  public final static int SOURCE_FLAG_B = 0;

  /**
   * Called when audio source changes.
   * 
   * @param source
   *          current audio source.
   */
  public void onSourceChange(int source);

  /**
   * Called when audio source status is available.
   * 
   * @param sourceInfo
   *          audio source status.
   */
  public void onSourceInfo(SourceInfo sourceInfo);
}
