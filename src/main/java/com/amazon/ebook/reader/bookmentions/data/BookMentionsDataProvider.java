package com.amazon.ebook.reader.bookmentions.data;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;

import java.util.Collections;
import java.util.NavigableMap;
import java.util.Objects;

/**
 * Public facing Data Provider for Book Mentions Experience. Loads a model with the
 * help of data layer for providing book mentions from the book content for the
 * given closed range.
 */
public class BookMentionsDataProvider {
    /** Model to interface with the Book Mentions data layer. */
    private BookMentionsModel model = null;

    /** ASIN of the cached book. */
    private volatile String loadedAsin = null;

    /** Used for logging and debugging */
    private static final Log LOG = Log.getLogger(BookMentionsDataProvider.class.getSimpleName());

    /**
     * Synchronize load and unload to prevent race conditions and thread safety concerns.
     */
    public synchronized void load(Book book) {
        if (book == null) {
            LOG.warning("BookMentions data provider not loaded as given book is null");
            return;
        }
        // Cleared first so that if construction throws, isLoaded reports false rather than keeping
        // the previous book's model.
        if (model != null) {
            model.cleanUp();
        }
        model = null;
        try {
            model = new BookMentionsModel(book);
        } catch (Exception e) {
            LOG.warning("BookMentions data provider not loaded as BM model couldn't be created");
            return;
        }
        // Set only after the model was built, so a failed load leaves the ASIN of the last
        // successful load in place.
        loadedAsin = book.getMetadata().getASIN();
        if (Log.isDebugEnabled()) {
            LOG.debug("BookMentionsModel loaded for the book " + loadedAsin);
        }
    }
    
    /**
     * BookMentionsModel can be nullified only when the given book
     * is actually the book which it loaded on for.
     */
    public synchronized void unload(Book book) {
        if (book == null) {
            LOG.warning("Can't unload BookMentions data provider as given book is null");
            if (Log.isDebugEnabled()) {
                LOG.debug("unknown book's BookMentionsModel is " + model);
            }
            return;
        }
        if (model == null) {
            LOG.warning("Can't unload BookMentions data provider as model is null");
            return;
        }
        // Unload goes ahead only for the book that was last loaded, so a late unload for an
        // earlier book leaves a newer model in place.
        if (!Objects.equals(loadedAsin, book.getMetadata().getASIN())) {
            LOG.warning("Can't unload BookMentions data provider as expired unload");
            if (Log.isDebugEnabled()) {
                LOG.debug("Expired unload's BookMentionsModel is " + model);
            }
            return;
        }
        // The model releases its sidecar, cache and executor before the reference is dropped.
        model.cleanUp();
        model = null;
        if (Log.isDebugEnabled()) {
            LOG.debug("BookMentionsModel unloaded for the book " + loadedAsin);
        }
    }

    /**
     * Indicates whether the data provider is currently loaded.
     * @return true if loaded, false if unloaded
     */
    public boolean isLoaded() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Checking if BMDataProvider is loaded with model: " + model);
        }
        // True only between a successful load and the matching unload.
        return model != null;
    }

    /**
     * Get the mentions for the given viewport.
     * @see BookMentionsModel#getMentions(Viewport)
     */
    public NavigableMap<Position, BookMentionsSidecarEntry> getMentions(Viewport viewport) {
        // The model is dereferenced directly, so callers must check isLoaded first. The returned
        // view also maps end positions to null.
        return Collections.<Position, BookMentionsSidecarEntry>unmodifiableNavigableMap(model.getMentions(viewport));
    }

    public void preload(final Viewport viewport) {
        // Runs on the shared pool, so model is checked at run time. A preload queued before an
        // unload then does nothing.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Preloading BookMentions for the book " + loadedAsin);
                    }
                    model.preload(viewport);
                }
            }
        }, "BookMentionsPreloader", 1);
    }
}
