/*
 * Callback for work after a download, receiving the transfer service, the transfer itself and a
 * path string.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

public abstract interface PostProcessDownloadHandler
  extends EventHandler
{
  public abstract void onPostProcessDownload(TransferService service, Transfer transfer, String path);
}
