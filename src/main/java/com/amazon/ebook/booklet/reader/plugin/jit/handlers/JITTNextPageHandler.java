/*
 * Shows the page turn tutorial at one of two moments, chosen by the cached page turn treatment.
 * When the treatment is on, the tutorial is shown on the event dispatch thread once a loaded book
 * opens. When it is off, it is shown on a pool thread after a next page event. addTutorial uses
 * the same treatment check to pick the tutorial class, so the trigger and the tutorial match while
 * the cached value stays unchanged.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.handlers;

import com.amazon.ebook.booklet.reader.plugin.jit.PageTurnJITTKwisTreatmentProvider;
import com.amazon.ebook.booklet.reader.plugin.jit.tutorials.PageTurnOnBookOpenTutorial;
import com.amazon.ebook.booklet.reader.plugin.jit.tutorials.PageTurnToolbarTutorial;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import javax.swing.SwingUtilities;

/**
 * Handler for triggering JITT on book open or next page event based on treatment.
 */
public final class JITTNextPageHandler extends AbstractJITTHandler implements NextPageHandler, OpenBookHandler {

    /**
     * Constants
     */
    private static final Log LOG = Log.getLogger(JITTNextPageHandler.class.getSimpleName());

    private static final String pageTurnActionKey = "noOfPageTurnAction";

    private static final int minPageTurnCount = 5;

    private static final int maxPageTurnCount = 15;

    /**
     * Constructor
     *
     * @param readerSdk
     *            readerSDK instance
     */
    public JITTNextPageHandler(ReaderSDK readerSdk) {
        // The action key and the bounds 5 and 15 are passed unchanged to the base handler.
        super(readerSdk, pageTurnActionKey, minPageTurnCount, maxPageTurnCount);
        // Register the kwis identifier and preload the treatment.
        PageTurnJITTKwisTreatmentProvider.getInstance().registerExtraIdentifier();
        // The load runs asynchronously, so the first isPageTurnTreatmentOn call still fetches on
        // its own within 300 ms and caches the result until a registration or deregistration
        // event.
        PageTurnJITTKwisTreatmentProvider.getInstance().loadTreatmentInBackground();
    }

    @Override
    public void onNextPage(final ScreenInfo screenInfo, final Viewport viewport) {
        // Fires only when the treatment is off; because the provider caches, this per-page check
        // fetches only on its first call after a registration change.
        if (! PageTurnJITTKwisTreatmentProvider.getInstance().isPageTurnTreatmentOn()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Showing page turn jitt on page turn");
            }
            showJITTInBackground();
        }
    }

    @Override
    public void onOpenBook(IBook book, boolean isLoaded) throws EventInvalidException {
        // A null book, or a book that is not yet loaded, shows nothing.
        if (book != null && isLoaded && PageTurnJITTKwisTreatmentProvider.getInstance().isPageTurnTreatmentOn()) {
            // Show the tutorial on the Swing event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Showing page turn jitt on book open");
                    }
                    showJITT();
                }
            });
        }
    }

    private void showJITTInBackground() {
        // show the tutorial via runnable
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (Log.isDebugEnabled()) {
                    LOG.debug("starting JIT tutorial inside runnable");
                }
                showJITT();
            }
        }, "ShowJITTThread");
    }

    @Override
    protected synchronized void addTutorial() {

        // Get rid of existing JITTs of this type
        if (tutorials.isEmpty() == false) {
            removeTutorials();
        }

        // We pick a JIT based on the page turn treatment
        if (PageTurnJITTKwisTreatmentProvider.getInstance().isPageTurnTreatmentOn()) {
            tutorials.add(new PageTurnOnBookOpenTutorial(readerSDK));
        } else {
            tutorials.add(new PageTurnToolbarTutorial(readerSDK));
        }
    }

    @Override
    protected void registerEventHandler() {
        readerSDK.getEventDispatcher().addHandler(this);
    }
}
