package com.amazon.ebook.pl.service.event;

/**
 * Listens for device's storage status change.
 * 
 */
public interface StorageListener extends Listener {
  /**
   * Called to inform as current storage status changes.
   * @param status updated current storage state.
   */
  public void onStorageAvailabilityChange(StorageStatus status);
}
