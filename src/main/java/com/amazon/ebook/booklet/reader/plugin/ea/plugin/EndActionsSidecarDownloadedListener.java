/*
 * Handles sidecar downloads, acting only on those whose CDE is EndActions and whose content type
 * is data. For such a sidecar it first logs the file's size as a device metric when the file
 * exists, then updates the book's ERL from it. For the book currently open, it syncs the ERL at
 * once and queues a controller ERL reload through the reader's invokeLater. For any other book, it
 * opens the book by reference just long enough to sync, then closes it. All ERL syncing goes
 * through the one ErlUtil held by the listener.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.plugin;

import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.reader.ErlUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookUtil;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarAccess;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerV2;
import com.amazon.kindle.device.DeviceMetricLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * Reacts to downloaded EndActions sidecars by recording their size and updating the ERL
 * of the affected book.
 */
public class EndActionsSidecarDownloadedListener implements AcxSidecarDownloadedListenerV2 {

    private static final Log LOG = Log.getLogger("EndActionsSidecarDownloadedListener");

    private final ReaderSDK readerSdk;
    private final ErlUtil erlUtil;
    private final EndActionsPluginController controller;

    /**
     * Builds its own ErlUtil from the same ReaderSDK.
     */
    public EndActionsSidecarDownloadedListener(ReaderSDK readerSdk, EndActionsPluginController controller) {
        this.readerSdk = readerSdk;
        this.controller = controller;
        this.erlUtil = new ErlUtil(readerSdk);
    }

    /**
     * Lets a subclass or same-package caller supply the ErlUtil instead of having one created.
     */
    protected EndActionsSidecarDownloadedListener(ReaderSDK readerSdk,
            EndActionsPluginController controller, ErlUtil erlUtil) {
        this.readerSdk = readerSdk;
        this.controller = controller;
        this.erlUtil = erlUtil;
    }

    @Override
    public void onSidecarDownloaded(String cde, String contentType, String asin,
            SidecarDownloadCompleteHandler.SidecarDownloadEvent sidecarDownloadEvent) {
        if (Log.isDebugEnabled()) {
            LOG.debug("onSidecarAvailable");
        }

        if (isEndActionsData(cde, contentType)) {
            // The file name is derived from asin, cde and contentType and looked up inside the
            // event's sidecar directory.
            final String sidecarFileName = AcxSidecarAccess.getSidecarFileName(asin, cde, contentType);
            File file = new File(sidecarDownloadEvent.getSidecarDirectory(), sidecarFileName);
            // The size is logged only when that path is a regular file. A missing file skips the
            // metric but not the ERL update below.
            if (file.isFile()) {
                DeviceMetricLogger.logMetric(
                        "EndActions",
                        "SidecarAvailable",
                        "SidecarSizeBytes",
                        Metric.clampToInt(new Long(file.length())),
                        Collections.EMPTY_MAP,
                        0,
                        0);
            }

            // Sync all current book information using this sidecar.
            if (BookUtil.isCurrentBookAsin(asin)) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Received EndActions sidecar for current ASIN");
                }
                // Add ERL directly from the sidecar
                erlUtil.syncErlFromSidecar(readerSdk.getCurrentBook());

                // The controller reload is queued instead of called here, so it runs after this
                // callback returns and after the sidecar sync above has finished.
                readerSdk.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Try loading ERL again
                        controller.loadErlForCurrentBook();
                    }
                });
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Updating ERL for ASIN: " + sidecarDownloadEvent.getCdeKey());
                }
                // Books other than the current one are reached through the event's book reference,
                // not through the asin argument.
                updateErlFromSidecar(sidecarDownloadEvent);
            }
        }
    }

    private void updateErlFromSidecar(SidecarDownloadCompleteHandler.SidecarDownloadEvent sidecarDownloadEvent) {
        // Without a book reference there is nothing to open, so the update is dropped without
        // logging.
        if (sidecarDownloadEvent.getBookReference() == null) {
            return;
        }

        Book book = null;
        try {
            book = readerSdk.getBookFactory().openBook(sidecarDownloadEvent.getBookReference(), true);
            if (book != null) {
                erlUtil.syncErlFromSidecar(book);
            }
        } catch (BookException e) {
            LOG.error("Failed to open book to update ERL");
        }
        finally {
            // Close the book opened here unless it is the current book
            if (book != null && book != readerSdk.getCurrentBook()) {
                try {
                    book.close();
                } catch (IOException e) {
                    LOG.error("Failed to close book");
                }
            }
        }
    }

    private boolean isEndActionsData(String cde, String contentType) {
        // Both strings must match exactly and case-sensitively. A null cde or contentType yields
        // false because each literal is the receiver of equals.
        return "EndActions".equals(cde)
                && "data".equals(contentType);
    }
}
