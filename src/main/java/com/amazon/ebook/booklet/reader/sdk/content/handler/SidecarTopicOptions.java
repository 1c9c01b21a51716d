package com.amazon.ebook.booklet.reader.sdk.content.handler;

/**
 * Per-topic sidecar download settings, as registered through Registry.registerSidecarTopic.
 *
 * The abstract members are the ones SidecarTopicOptionsImpl implements. RegistryImpl fills them,
 * in order, from the registration arguments (page-associated, delay-actions, MIME types/formats,
 * handler, append-extension, fallback-on-topic, allow-local-request), so the names the sidecar
 * to-do handler asks for are mapped below by that argument order.
 */
public abstract interface SidecarTopicOptions
{
  /** First flag: the topic is tied to a book (page-associated). */
  public abstract boolean isAutoDownloadEnabled();

  /** Second flag: completion is delayed (the download runs asynchronously). */
  public abstract boolean isShowProgress();

  /** The MIME types / item formats registered for the topic. */
  public abstract String[] getTopics();

  public abstract SidecarDownloadCompleteHandler getDownloadCompleteHandler();

  /** Third flag (append file extension). */
  public abstract boolean isNotifyOnComplete();

  /** Fourth flag (fall back on the topic). */
  public abstract boolean isResumeEnabled();

  /** Fifth flag (allow a local request to download). */
  public abstract boolean isReplaceExisting();

  public default String[] getMimeTypes() { return getTopics(); }

  public default String[] getCdeTypes() { return getTopics(); }

  public default SidecarDownloadCompleteHandler getHandler() { return getDownloadCompleteHandler(); }

  public default SidecarDownloadCompleteHandler getCompleteHandler() { return getHandler(); }

  public default boolean isAsync() { return isShowProgress(); }

  public default boolean isAsynchronous() { return isAsync(); }

  public default boolean isBookRequired() { return isAutoDownloadEnabled(); }

  public default boolean requiresJournalUpload() { return isNotifyOnComplete(); }

  public default boolean retryWhenBookMissing() { return isResumeEnabled(); }

  public default boolean isNotifyEnabled() { return isNotifyOnComplete(); }

  public default boolean isResumable() { return isResumeEnabled(); }

  public default boolean isForceDownload() { return isReplaceExisting(); }

  public default boolean isWifiOnly() { return false; }

  /** Whether the topic's sidecars are left alone during a silent (content) update. */
  public default boolean skipDuringSilentUpdate() { return false; }
}
