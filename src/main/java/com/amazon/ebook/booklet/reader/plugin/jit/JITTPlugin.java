/*
 * Reader plugin that wires the just-in-time tutorial handlers into the SDK event manager and
 * exposes their tutorials. onLoad stores the SDK, registers the handlers, then subscribes a LIPC
 * listener for tutorial-shown events and a household listener, which calls registerHandlers again
 * after profile or registration changes. registerHandlers creates each handler once, removes all
 * four from the event manager, initialises two of them and adds all four back, so calling it again
 * does not double-register. onUnload removes the same handlers and listeners.
 */
package com.amazon.ebook.booklet.reader.plugin.jit;

import com.amazon.ebook.booklet.reader.plugin.jit.handlers.AbstractJITTHandler;
import com.amazon.ebook.booklet.reader.plugin.jit.handlers.ExportNotesJITTAnnotationHandler;
import com.amazon.ebook.booklet.reader.plugin.jit.handlers.JITTOpenBookHandler;
import com.amazon.ebook.booklet.reader.plugin.jit.handlers.JITTShownChromeHandler;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JITTPlugin extends ReaderPlugin {
    private final static Log LOG = Log.getLog("JITTPlugin");

    private final static String PLUGIN_NAME = "JITTPlugin";

    /**
     * Holds only the chrome-shown and open-book handlers, so getTutorials and the metrics counts
     * see only their tutorials.
     */
    private List handlers;
    private ReaderSDK readerSdk;

    private JITTShownChromeHandler chromeShownHandler;
    private JITTOpenBookHandler openBookHandler;
    private ExportNotesJITTAnnotationHandler exportNotesHandler;
    private JITTMetricsHandler metricsHandler;
    private JITTHouseholdListener householdListener;
    private JITTLipcEventListener lipcListener;

    protected void onContentLoad(ReaderContentSDK contentSDK) throws BookException
    {
        // no-op
    }

    protected void onLoad(final ReaderSDK readerSdk) throws BookException {
        this.readerSdk = readerSdk;
        // With no SDK or event manager, nothing is registered and no listeners are added; onUnload
        // checks the same condition.
        if(this.readerSdk == null || this.readerSdk.getEventManager() == null)
            return;
        registerHandlers();
        this.householdListener = new JITTHouseholdListener(this);
        this.lipcListener = new JITTLipcEventListener(this.readerSdk);
        FrameworkUtil.addLipcEventListener(this.lipcListener, JITTLipcEventListener.TUTORIAL_SERVICE_ID);
        FrameworkUtil.addHouseholdListener(this.householdListener);
    }

    protected void onContentUnload() {
        // no-op
    }


    protected void onUnload() {
        if(this.readerSdk == null || this.readerSdk.getEventManager() == null)
            return;
        // The handler fields are null if onLoad returned early; this method returns before
        // reaching here under that same condition.
        readerSdk.getEventManager().removeHandler(this.metricsHandler);
        readerSdk.getEventManager().removeHandler(this.chromeShownHandler);
        readerSdk.getEventManager().removeHandler(this.openBookHandler);
        readerSdk.getEventManager().removeHandler(this.exportNotesHandler);
        FrameworkUtil.removeLipcEventListener(this.lipcListener, JITTLipcEventListener.TUTORIAL_SERVICE_ID);
        FrameworkUtil.removeHouseholdListener(this.householdListener);
    }

    // ===========================================================================
    // Public methods
    // ===========================================================================

    public synchronized void registerHandlers() {
        // Lazy creation keeps the same handler objects across repeated calls, so each remove below
        // matches the object added earlier.
        if(this.handlers == null) {
            this.handlers = new ArrayList();
        }
        if(this.chromeShownHandler == null) {
            this.chromeShownHandler = new JITTShownChromeHandler(this.readerSdk);
            this.handlers.add(this.chromeShownHandler);
        }
        if(this.openBookHandler == null) {
            this.openBookHandler = new JITTOpenBookHandler(this.readerSdk);
            this.handlers.add(this.openBookHandler);
        }

        // Created and registered for events but never added to the handler list, so its tutorials
        // stay out of getTutorials.
        if(this.exportNotesHandler == null) {
            this.exportNotesHandler = new ExportNotesJITTAnnotationHandler(this.readerSdk);
        }

        if(this.metricsHandler == null) {
            this.metricsHandler = new JITTMetricsHandler(this.readerSdk, this);
        }
        // Remove the handlers first so that they are not registered twice
        this.readerSdk.getEventManager().removeHandler(this.chromeShownHandler);
        this.readerSdk.getEventManager().removeHandler(this.exportNotesHandler);
        this.readerSdk.getEventManager().removeHandler(this.openBookHandler);
        this.readerSdk.getEventManager().removeHandler(this.metricsHandler);

        // Initialising before adding means these handlers start handling events with fresh state,
        // which matters after clearAll on a registration change.
        this.chromeShownHandler.initialize();
        this.openBookHandler.initialize();

        this.readerSdk.getEventManager().addHandler(this.chromeShownHandler);
        this.readerSdk.getEventManager().addHandler(this.openBookHandler);
        this.readerSdk.getEventManager().addHandler(this.exportNotesHandler);
        this.readerSdk.getEventManager().addHandler(this.metricsHandler);
    }

    /**
     * Returns a new list each call, concatenating the chrome-shown handler's tutorials and then
     * the open-book handler's, in list order.
     */
    public List getTutorials() {
        List jittList = new ArrayList();
        for (Iterator handlerIt = this.handlers.iterator(); handlerIt.hasNext();) {
            AbstractJITTHandler handler = (AbstractJITTHandler) handlerIt.next();
            jittList.addAll(handler.getTutorials());
        }
        return jittList;
    }

    @Override
    public String getName() {
        return PLUGIN_NAME;
    }
}
