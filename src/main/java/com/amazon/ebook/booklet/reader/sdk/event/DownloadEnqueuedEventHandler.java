/*
 * Callback for a transfer placed on a transfer service; it does not extend EventHandler.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

public abstract interface DownloadEnqueuedEventHandler
{
  public abstract void onDownloadEnqueued(TransferService service, Transfer transfer);
}
