/*
 * Download states of a to-do item, built on AbstractEnum. There are base states for regular and
 * preload downloads, upper-case aliases that reuse them, and getAll to list the base states.
 * DownloadStateMachine decides which moves between them are allowed.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.util.lang.AbstractEnum;

public class DownloadStateEnum extends AbstractEnum {
    public static final DownloadStateEnum initialized = new DownloadStateEnum("INITIALIZED");
    public static final DownloadStateEnum enqueued = new DownloadStateEnum("ENQUEUED");
    public static final DownloadStateEnum failed = new DownloadStateEnum("FAILED");
    public static final DownloadStateEnum completed = new DownloadStateEnum("COMPLETED");
    public static final DownloadStateEnum inProgress = new DownloadStateEnum("IN_PROGRESS");
    public static final DownloadStateEnum deferred = new DownloadStateEnum("DEFERRED");
    public static final DownloadStateEnum canceled = new DownloadStateEnum("CANCELED");

    public static final DownloadStateEnum assetsDownloaded = new DownloadStateEnum("ASSETS_DONWLOADED");

    public static final DownloadStateEnum readyToOpen = new DownloadStateEnum("READY_TO_OPEN");

    public static final DownloadStateEnum manifestDownloaded = new DownloadStateEnum("MANIFEST_DOWNLOADED");

    public static final DownloadStateEnum preloaderManifestDownloaded = new DownloadStateEnum("PRELOADER_MANIFEST_DOWNLOADED");

    public static final DownloadStateEnum preloadEnqueued = new DownloadStateEnum("PRELOAD_ENQUEUED");

    public static final DownloadStateEnum preloadFailed = new DownloadStateEnum("PRELOAD_FAILED");

    public static final DownloadStateEnum preloadCompleted = new DownloadStateEnum("PRELOAD_COMPLETED");
    public static final DownloadStateEnum preloadDeferred = new DownloadStateEnum("PRELOAD_DEFERRED");

    /**
     * The aliases are the same objects, not new states. FAILED, ERROR and SERVER_FAILED are
     * failed; COMPLETE, DOWNLOADED and READY_TO_DOWNLOAD are completed; QUEUED and DOWNLOAD_QUEUED
     * are enqueued. So a check against any alias matches its base state.
     */
    public static final DownloadStateEnum FAILED = failed;
    public static final DownloadStateEnum ERROR = failed;
    public static final DownloadStateEnum SERVER_FAILED = failed;
    public static final DownloadStateEnum COMPLETED = completed;
    public static final DownloadStateEnum COMPLETE = completed;
    public static final DownloadStateEnum DOWNLOADED = completed;
    public static final DownloadStateEnum CANCELED = canceled;
    public static final DownloadStateEnum CANCELLED = canceled;
    public static final DownloadStateEnum IN_PROGRESS = inProgress;
    public static final DownloadStateEnum DOWNLOADING = inProgress;
    public static final DownloadStateEnum QUEUED = enqueued;
    public static final DownloadStateEnum DOWNLOAD_QUEUED = enqueued;
    /** The download was asked for: its state object was just made. */
    public static final DownloadStateEnum REQUESTED = initialized;
    /**
     * PAUSED is deferred, so a paused download follows deferred's moves in DownloadStateMachine,
     * including deferred to deferred.
     */
    public static final DownloadStateEnum PAUSED = deferred;
    public static final DownloadStateEnum READY_TO_OPEN = readyToOpen;
    /** The download finished and the content is ready (the start actions handler's name). */
    public static final DownloadStateEnum READY_TO_DOWNLOAD = completed;
    public static final DownloadStateEnum MANIFEST_DOWNLOADED = manifestDownloaded;

    /**
     * Declared after the aliases but still a base state. It appears in getAll and in
     * DownloadStateMachine's terminal and skippable sets.
     */
    public static final DownloadStateEnum preloadCancelled = new DownloadStateEnum("PRELOAD_CANCELLED");

    public DownloadStateEnum(String name) {
        super(name);
    }

    /**
     * A new array on each call, listing fifteen base states once each. Aliases add none, and
     * preloaderManifestDownloaded is not among them.
     */
    public static DownloadStateEnum[] getAll() {
        return new DownloadStateEnum[]{
                initialized,
                enqueued,
                failed,
                completed,
                inProgress,
                deferred,
                canceled,
                assetsDownloaded,
                readyToOpen,
                manifestDownloaded,
                preloadEnqueued,
                preloadFailed,
                preloadDeferred,
                preloadCompleted,
                preloadCancelled
        };
    }
}
