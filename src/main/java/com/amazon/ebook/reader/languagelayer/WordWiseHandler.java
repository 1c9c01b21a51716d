/*
 * Specializes the shared layer handler for Word Wise, whose glosses depend on a per-book sidecar
 * file. Book handling, progress updates and book updates all stop early when the current book has
 * no sidecar. When a sidecar download event arrives, the handler first acknowledges it to the
 * OdotService with the sidecar's acr and revision, and re-runs book handling only if the guid
 * matches the open book. Viewport changes also queue feedback processing on the executor, and a
 * loaded book may open the Word Wise dialog on the event queue.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.LanguageLayerGlossDecorator;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.restricted.webservices.odot.Message;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

import java.awt.EventQueue;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;

public class WordWiseHandler extends LanguageLayerHandler {

    protected static final Log LOG = Log.getLogger("KLL:WordWiseHandler");
    private static final LogMessage sidecarNotAvailableMessage = new LogMessage("SidecarNotAvailable", new String[] { "filename" });
    private static final LogMessage sidecarDownloadAckMessage = new LogMessage("SidecarDownloadAck", new String[] { "asin" });
    private static final String ODOT_ACK_TYPE = "LanguageLayer.Sidecar.Acknowledge";

    /**
     * Holds the same object as the inherited impl, cast once here; passing any other
     * LanguageLayerImpl to the constructor throws ClassCastException.
     */
    private WordWiseImpl wordWiseImpl;

    public WordWiseHandler(LanguageLayerImpl impl, GlossController controller, LanguageLayerGlossDecorator decorator) {
        super(impl, controller, decorator);
        this.wordWiseImpl = (WordWiseImpl) impl;
    }

    @Override
    protected void handleBook(Book book, boolean newBook) {

        if (!LanguageLayerUtil.hasSidecar(book)) {
            // Only the file name of the expected sidecar path is logged.
            String sidecarFilename = new File(LanguageLayerUtil.getSidecarPath(book, false)).getName();
            LOG.logInfo(sidecarNotAvailableMessage, new String[] { sidecarFilename }, null);
            return;
        }

        // While the first-run experience is incomplete and a download is required, a sidecar
        // download is requested instead of running the inherited handling.
        if ((!wordWiseImpl.isFtuxComplete()) && wordWiseImpl.isDownloadRequired()){
            requestSidecarDownload(book);
        } else {
            super.handleBook(book, newBook);
        }
    }

    @Override
    protected void updateProgress(int panel) {
        // The sidecar check uses the reader's current book, not anything derived from the panel
        // argument.
        Book book = wordWiseImpl.getReaderContext().getBook();
        if(!LanguageLayerUtil.hasSidecar(book)) {
            LOG.info("Sidecar doesn't exist -- skipping updating progress");
            return;
        }
        super.updateProgress(panel);
    }

    @Override
    public void onResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent event, Map data) {
        if(ResourceUpdatedHandler.ResourceUpdatedEvent.SIDECAR_DOWNLOADED.equals(event)) {
            // The event data map must carry asin, guid and path as strings; a value of another
            // type makes the cast throw.
            String asin = (String) data.get("asin");
            String guid = (String) data.get("guid");
            String path = (String) data.get("path");
            handleSidecarDownloaded(asin, guid, path);
        } else {
            super.onResourceUpdated(event, data);
        }
    }

    /**
     * Handles a book update only when a sidecar is available.
     *
     * @param book
     */
    @Override
    protected void handleBookUpdate(Book book) {
        // If the sidecar is not available, no further actions are needed
        if (!LanguageLayerUtil.hasSidecar(book)) {
            return;
        }
        super.handleBookUpdate(book);
    }

    protected void handleSidecarDownloaded(String asin, String guid, String sidecarPath) {
        // send Sidecar_Download_Acknowledgement (SIDECAR_DOWNLOAD_ACK)
        sendSidecarAck(asin, guid, sidecarPath);

        // The acknowledgement above is sent before any check, so it goes out even when the layer
        // is disabled, the book is unsupported or another book is open.
        Book book = wordWiseImpl.getReaderContext().getBook();
        if (!wordWiseImpl.isSupportedBook(book) || !wordWiseImpl.isEnabled()) {
            return;
        }

        // A guid mismatch always ends handling here. It is logged as an error only when the asins
        // match, meaning the same asin arrived with a different guid.
        if (!StringUtil.areEqual(book.getMetadata().getGUID(), guid)) {
            if (StringUtil.areEqual(book.getMetadata().getASIN(), asin)) {
                LOG.error("Asins match but guids are mismatched");
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(guidMismatchMessage, new String[] { book.getMetadata().getGUID(), guid, asin },"Asins match but guids are mismatched");
                }
            }
            return;
        }
        // Feedback is shown before handleBook runs with newBook set to true.
        if (controller.isFeedbackEnabled()) {
            showFeedback(book);
        }
        handleBook(book, true);
    }

    protected void sendSidecarAck(String asin, String guid, String sidecarPath) {
        // Without the service, no ack is sent and the method returns after logging.
        OdotService odotService = (OdotService) wordWiseImpl.getReaderContext().getService(OdotService.class);
        if (odotService == null) {
            LOG.logError(Log.SERVICE_NOT_LOADED, new String[] {"OdotService"}, "Service not loaded, cannot send feedback.");
            return;
        }

        try {
            // Builds a four-entry JSON object from the sidecar's acr and sidecarRevision plus the
            // caller's asin and guid; metadata keys absent from the parsed map are put as null.
            Map sidecarMetadata = LanguageLayerUtil.parseSidecarMetadata(sidecarPath);
            final Map<String, Object> odotOutboundMessage = new HashMap<String, Object>(4);
            odotOutboundMessage.put("acr", sidecarMetadata.get("acr"));
            odotOutboundMessage.put("asin", asin);
            odotOutboundMessage.put("guid", guid);
            odotOutboundMessage.put("sidecarRevision", sidecarMetadata.get("sidecarRevision"));
            String odotPayload = JSONObject.toJSONString(odotOutboundMessage);

            if(StringUtil.isEmpty(odotPayload)) {
                LOG.error("Empty data when trying to send ODOT message, cannot send feedback.");
                return;
            } else {
                if (Log.isDebugEnabled()) {
                    LOG.debug("odotPayload=" + odotPayload);
                }
            }

            // The payload is sent as UTF-8 bytes with a null second argument to sendMessage.
            Message odotMessage = new Message(ODOT_ACK_TYPE, odotPayload.getBytes("UTF-8"));
            odotService.sendMessage(odotMessage, null);

            if (Log.isDebugEnabled()) {
                LOG.logDebug(sidecarDownloadAckMessage, new String[] { asin }, null);
            }
            LOG.info("SIDECAR_DOWNLOAD_ACK");
        }
        catch (Exception e) {
            // Any failure while parsing metadata, encoding or sending is logged and not rethrown,
            // so handleSidecarDownloaded carries on with its checks.
            LOG.error("Failed to send sidecar ack", e);
        }
    }

    @Override
    protected void onBookLoaded(Book book) {
        // The dialog check runs only after the inherited load handling has finished.
        super.onBookLoaded(book);
        if (this.wordWiseImpl.canShowHints(book)) {
            showGlossAfterDelay(book);
        }
    }

    @Override
    public void onViewportChanged(final Viewport viewport, final Set pages, final Element first, final Element last) {
        super.onViewportChanged(viewport, pages, first, last);

        // Feedback conditions are evaluated when the task runs on the executor, not when the
        // viewport changed, so a state change in between is seen by the task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (controller.isFeedbackEnabled() && wordWiseImpl.isVisible() &&
                        wordWiseImpl.getReaderContext().isContentReady()) {
                    FeedbackController.getInstance(wordWiseImpl).processViewport(viewport, pages, first, last, controller.getFeedbackSettings());
                }
            }
        });
    }

    /**
     * Posts the dialog display to the AWT event queue, where the show call sits between
     * scheduleRefresh and finishRefresh on the reader context.
     */
    protected void showGlossAfterDelay(final Book book) {
        // Runs on the event queue
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                wordWiseImpl.getReaderContext().scheduleRefresh(1500);
                wordWiseImpl.getWordWiseDialogController().show(true, null);
                wordWiseImpl.getReaderContext().finishRefresh();
            }
        });
    }

    @Override
    public void onLayerChange(LanguageLayerChangeListener.ChangeEvent changeEvent, boolean enabled) {
        Book book = wordWiseImpl.getReaderContext().getBook();
        boolean hasSidecar = LanguageLayerUtil.hasSidecar(book);

        // For a NO_SIDECAR event on a book without a sidecar, the superclass handling is never
        // reached.
        if (LanguageLayerChangeListener.ChangeEvent.NO_SIDECAR.equals(changeEvent) && !hasSidecar) {
            // do not attempt to change visibility of gloss underline if no sidecar file is available
            return;
        }

        // Font and gloss changes redraw decorations before the inherited layer change handling
        // runs.
        if (LanguageLayerChangeListener.ChangeEvent.FONT_CHANGED.equals(changeEvent) || LanguageLayerChangeListener.ChangeEvent.GLOSS_CHANGED.equals(changeEvent)) {
            decorator.refreshDecorations();
        }

        super.onLayerChange(changeEvent, enabled);
    }

}
