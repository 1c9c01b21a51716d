package com.amazon.ebook.booklet.reader.sdk.content.handler;

/**
 * Per-topic download settings: MIME types, the completion handler and the flags for async, notify,
 * resume, Wi-Fi only and force.
 */
public abstract interface SidecarTopicOptions
{
  public abstract String[] getMimeTypes();

  public abstract SidecarDownloadCompleteHandler getHandler();

  public default SidecarDownloadCompleteHandler getCompleteHandler() { return getHandler(); }

  public abstract boolean isAsync();

  public default boolean isAsynchronous() { return isAsync(); }

  public abstract boolean isNotifyEnabled();

  public abstract boolean isResumable();

  public abstract boolean isWifiOnly();

  public abstract boolean isForceDownload();
}
