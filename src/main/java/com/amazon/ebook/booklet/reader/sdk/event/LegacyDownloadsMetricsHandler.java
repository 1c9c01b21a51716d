/*
 * Metrics callback for a transfer: onLegacyDownloadsMetrics and onDownloadMetrics both end in
 * onLegacyTransferStatus, the one method implementers must write.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.restricted.net.transfer.Transfer;

import java.util.Map;

public abstract interface LegacyDownloadsMetricsHandler
{
  public default void onDownloadMetrics(Map metrics, Transfer transfer) { onLegacyTransferStatus(metrics, transfer); }

  /** Implementers write this; onDownloadMetrics hands its calls on to it. */
  public void onLegacyTransferStatus(Map metrics, Transfer transfer);

  /**
   * Goes through onDownloadMetrics, so overriding that one also catches these calls.
   */
  public default void onLegacyDownloadsMetrics(Map metrics, Transfer transfer) { onDownloadMetrics(metrics, transfer); }
}
