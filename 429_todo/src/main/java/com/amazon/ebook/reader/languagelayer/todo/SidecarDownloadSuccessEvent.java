/*
 * Builds the download event sent after an LPU sidecar is decompressed: the parent gets true and
 * null fields, then mH receives the path.
 */
package com.amazon.ebook.reader.languagelayer.todo;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;

public class SidecarDownloadSuccessEvent
  extends SidecarDownloadCompleteHandler.SidecarDownloadEvent
{
  public SidecarDownloadSuccessEvent(String paramString)
  {
    super(null, null, true, null, null, null, null);
    mH(paramString);
  }
}
