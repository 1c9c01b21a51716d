package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.gloss.LanguageLayerGlossDecorator;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the layer handlers: follows the open book, the viewport, layer changes, resource
 * updates and gloss overrides, and keeps the gloss controller and decorator in step with them.
 */
public abstract class LanguageLayerHandler implements OpenBookHandler, CloseBookHandler, ResourceUpdatedHandler,
        LanguageLayerChangeListener, GlossModel.GlossOverrideHandler, PowerManagementStateListener {
    private static final Log LOG = Log.getLogger("KLL:LanguageLayerHandler");
    /**
     * The three values go in the order bookGuid, sidecarGuid, asin.
     */
    protected static final LogMessage guidMismatchMessage = new LogMessage("GuidMismatch", new String[] { "bookGuid", "sidecarGuid", "asin" });

    protected final LanguageLayerImpl impl;
    protected final GlossController controller;
    protected final LanguageLayerGlossDecorator decorator;
    /** Runs viewport work off the event thread, one task at a time. */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LanguageLayerHandler(LanguageLayerImpl impl, GlossController controller, LanguageLayerGlossDecorator decorator) {
        this.impl = impl;
        this.controller = controller;
        this.decorator = decorator;
    }

    /** A book opened that the layer can serve (its type, source, language) is handled. */
    public void openBookEvent(IBook book, boolean deviceProperties) {
        // Other IBook types and unsupported books are ignored.
        if (book instanceof Book && impl.isSupportedBook((Book) book)) {
            handleBook((Book) book, true);
        }
    }

    public void closeBookEvent(IBook book, boolean success) {
        // Dropping the gloss and the last drawn page here leaves nothing of this book for the next
        // one.
        controller.close();
        decorator.resetLastDrawnPage();
    }

    /** Opens the gloss model for a supported book and tells the subclass once it is loaded. */
    protected void handleBook(Book book, boolean newBook) {
        // Returns before closing anything, so a null or ineligible book leaves the previous gloss
        // open.
        if (book == null || !impl.isEligibleBook(book)) {
            return;
        }
        // With newBook false, the open model is kept and open is called on top of it.
        if (newBook) {
            controller.close();
            decorator.resetLastDrawnPage();
        }
        // The subclass hook runs only when open reports success.
        if (controller.open(book)) {
            onBookLoaded(book);
        }
    }

    /** Reloads the gloss of a book whose content was updated. */
    protected void handleBookUpdate(Book book) {
        // An update is always treated as a new book, so the stale gloss is closed before the
        // updated content is opened.
        handleBook(book, true);
    }

    protected void onBookLoaded(Book book) {
        impl.getReaderContext().repaintUI();
    }

    /** Redraws the panel that shows the layer's progress. */
    protected void updateProgress(int panel) {
        impl.getReaderContext().repaintUI();
    }

    /** Asks for the book's sidecar; the to-do handler downloads it and posts SIDECAR_DOWNLOADED. */
    protected void requestSidecarDownload(Book book) {
        LOG.info("Sidecar download requested");
    }

    /** Shows the feedback underline on the page now that a fresh sidecar is in. */
    protected void showFeedback(Book book) {
        decorator.resetLastDrawnPage();
        impl.getReaderContext().repaintUI();
    }

    /** Loads the gloss of the pages coming into view. */
    public void onViewportChanged(Viewport viewport, Set pages, Element first, Element last) {
        // Preloading needs an open model; with the layer off or no book loaded, the viewport
        // change is ignored.
        if (impl.isEnabled() && controller.hasModel()) {
            controller.preload(viewport);
        }
    }

    public void onResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent event, Map data) {
        if (ResourceUpdatedHandler.ResourceUpdatedEvent.SIDECAR_UPDATED.equals(event)
                || ResourceUpdatedHandler.ResourceUpdatedEvent.GLOSS_DICTIONARY.equals(event)) {
            // The book comes from the reader context, not from the event's data map.
            Book book = impl.getReaderContext().getBook();
            if (book != null) {
                handleBookUpdate(book);
            }
        }
    }

    public void onLanguageLayerChanged(LanguageLayerChangeListener.ChangeEvent changeEvent, boolean success) {
        onLayerChange(changeEvent, success);
    }

    /** Opens or drops the gloss as the layer is switched on or off, and redraws the page. */
    public void onLayerChange(LanguageLayerChangeListener.ChangeEvent changeEvent, boolean enabled) {
        if (LanguageLayerChangeListener.ChangeEvent.ENABLED.equals(changeEvent)) {
            // The book may be null here; handleBook returns on null.
            handleBook(impl.getReaderContext().getBook(), true);
        } else if (LanguageLayerChangeListener.ChangeEvent.DISABLED.equals(changeEvent)) {
            controller.close();
        }
        // Runs for every change event, not only ENABLED and DISABLED.
        decorator.resetLastDrawnPage();
        impl.getReaderContext().repaintUI();
    }

    public void onOverrideChanged() {
        decorator.resetLastDrawnPage();
        impl.getReaderContext().repaintUI();
    }
}
