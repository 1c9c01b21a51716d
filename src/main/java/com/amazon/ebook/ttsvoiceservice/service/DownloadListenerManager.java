/*
 * Subscribes once, in the constructor, to the orchestrator's restarted, downloadProgress and
 * downloadStatus LIPC events. Each event is forwarded to whichever listener sits in a single slot
 * at the moment the event arrives. The download listener and the orchestrator listener each have
 * one AtomicReference slot, so registering a second listener replaces the first instead of adding
 * to it. Events with the wrong argument count are logged and dropped, and nothing is delivered
 * while a slot is empty.
 */
package com.amazon.ebook.ttsvoiceservice.service;

import com.amazon.ebook.ttsvoiceservice.interfaces.TTSDownloadListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSOrchestratorListener;
import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Listener registry and manager for triggering download progress and status
 * events, as well as for Orchestrator events (currently restarted/crashed)
 */
public final class DownloadListenerManager {

    private static final Log LOG = Log.uf(DownloadListenerManager.class.getSimpleName());

    private final LipcTarget target;
    /**
     * Holds at most one download listener, and null means events are discarded. The slot is read
     * at dispatch time, so a listener set after construction still receives later events.
     */
    private final AtomicReference<TTSDownloadListener> downloadListener;
    private final AtomicReference<TTSOrchestratorListener> orchestratorListener;


    public DownloadListenerManager(LipcTarget target) throws LipcException {
        Objects.requireNonNull(target, "Orchestrator target cannot be null");
        this.target = target;
        this.downloadListener = new AtomicReference<>(null);
        this.orchestratorListener = new AtomicReference<>(null);
        // A restarted event must carry no arguments. Otherwise it is logged and the listener is
        // not called.
        target.addLipcEventListener("restarted", lipcEvent -> {
            if (lipcEvent.getArgCount() != 0) {
                LOG.error("Invalid argument count for orchestrator restarted event");
            } else {
                Optional.ofNullable(this.orchestratorListener.get()).ifPresent(
                    listener -> listener.onOrchestratorRestarted()
                );
            }
        });
        target.addLipcEventListener( "downloadProgress", lipcEvent -> {
            if (lipcEvent.getArgCount() != 3) {
                LOG.error("Invalid argument count for download progress event");
            } else {
                try {
                    // first argument is read but not used
                    lipcEvent.getIntArg(0);
                    // The second event argument reaches onProgress as its id parameter, and the
                    // third as downloadFraction.
                    final long timeReference = lipcEvent.getIntArg(1);
                    final long percentage = lipcEvent.getIntArg(2);
                    Optional.ofNullable(this.downloadListener.get()).ifPresent(
                        listener -> listener.onProgress(timeReference, percentage));
                } catch (Throwable error) {
                    // Catching Throwable also catches exceptions thrown by the listener itself, so
                    // a failing callback is logged instead of leaving the event handler.
                    LOG.error("Error while handling download status event", error);
                }
            }
        });
        target.addLipcEventListener("downloadStatus",lipcEvent -> {
            if (lipcEvent.getArgCount() != 3) {
                LOG.error("Invalid argument count for download status event");
            } else {
                try {
                    // first argument is read but not used
                    lipcEvent.getIntArg(0);
                    final long statusInteger = lipcEvent.getIntArg(1);
                    final long id = lipcEvent.getIntArg(2);
                    // The status integer is an index into the enum's declaration order. For
                    // example, 4 gives DOWNLOAD_COMPLETED, while 9 or a negative value throws
                    // IllegalArgumentException; the catch below logs it and the listener is never
                    // called. The cast keeps only the low 32 bits of the long.
                    final TTSDownloadStatus status = TTSDownloadStatus.fromInt((int) statusInteger);
                    Optional.ofNullable(this.downloadListener.get()).ifPresent(
                        listener -> listener.onStatus(status, id));
                } catch (Throwable error) {
                    LOG.error("Error while handling download status event", error);
                }
            }
        });
    }

    /**
     * Registers download listener.
     */
    void setDownloadListener(TTSDownloadListener downloadListener) {
        // The previous listener is dropped with only a warning and receives no further events.
        final TTSDownloadListener previous = this.downloadListener.getAndSet(downloadListener);
        if (previous != null) {
            LOG.warning("Replacing an existing download listener.");
        }
    }

    /**
     * Removes download listener.
     */
    void removeDownloadListener(TTSDownloadListener downloadListener) {
        // Clears the slot only when it holds this exact instance (reference equality). Removing a
        // listener that was already replaced therefore leaves the newer one in place. Passing null
        // while the slot is empty also succeeds, without a warning.
        final boolean replaced = this.downloadListener.compareAndSet(downloadListener, null);
        if (!replaced) {
            LOG.warning("Removing non-registered download listener, and nothing happens.");
        }
    }

    /**
     * Registers orchestrator listener.
     */
    void setOrchestratorListener(TTSOrchestratorListener listener) {
        final TTSOrchestratorListener previous = this.orchestratorListener.getAndSet(listener);
        if (previous != null) {
            LOG.warning("Replacing an existing orchestrator listener.");
        }
    }


    /**
     * Removes orchestrator listener.
     */
    void removeOrchestratorListener(TTSOrchestratorListener listener) {
        // The same identity rule applies as for download listeners, so an already replaced
        // listener cannot unregister its replacement.
        final boolean replaced = this.orchestratorListener.compareAndSet(listener, null);
        if (!replaced) {
            LOG.warning("Removing non-registered orchestrator listener, and nothing happens.");
        }
    }


}
