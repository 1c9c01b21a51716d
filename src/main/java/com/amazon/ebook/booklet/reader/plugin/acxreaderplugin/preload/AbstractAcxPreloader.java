/*
 * Base for preloaders that ask the ACX runtime to load one ACX ahead of time and later close it.
 * Subclasses supply getAcxId and preload, and preloadAcx does the shared work. It checks that the
 * ACX is registered and not already running, builds parameters from the active booklet context and
 * the scaled dialog bounds, and calls the runtime. A preloaded flag, set only after a successful
 * preload call and cleared only after a successful close, lets unload skip the runtime when
 * nothing was preloaded.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXReaderPluginController;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.DialogLayout;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.ViewState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.LogEventType;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.lipc.LipcException;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAcxPreloader implements AcxPreloader {
    private final static Log logger = PluginFactory.getLogger();
    /**
     * Structured log event types, each carrying the affected ACX ids as its single field.
     */
    private static final LogEventType PRELOADING_LOG = new LogEventType("PreloadingACX", new String[] { "acxIds" });
    private static final LogEventType CLOSING_LOG = new LogEventType("ClosingPreloadedACX", new String[] { "acxIds" });
    private static final LogEventType ALREADY_RUNNING_LOG = new LogEventType("AlreadyRunningACX", new String[] { "acxIds" });
    
    protected final ACXReaderPluginController.AcxRuntimeProvider controller;
    protected final AcxViewFactoryProxy viewFactory;
    protected final AcxManager acxRegistry;
    protected final ReaderSDK readerSdk;
    private boolean preloaded = false;

    AbstractAcxPreloader(ACXReaderPluginController.AcxRuntimeProvider controller,
                         AcxViewFactoryProxy viewFactory,
                         AcxManager acxRegistry,
                         ReaderSDK readerSdk) {
        super();
        this.controller = controller;
        this.viewFactory = viewFactory;
        this.acxRegistry = acxRegistry;
        this.readerSdk = readerSdk;
    }
    
    /**
     * A null viewState is replaced by a default ViewState, so buildPreloadParams can always call
     * getPreload.
     */
    protected void preloadAcx(ViewState viewState) {
        String acxId = getAcxId();
        if(viewState == null) {
            viewState = new ViewState();
        }
        // An id the registry does not know is logged as an error and nothing is sent to the
        // runtime. The preloaded flag is left unchanged.
        if (null == acxRegistry.getAcx(acxId)) {
            logger.errorEvent(PluginFactory.ACX_NOT_FOUND, 
                    new String[]{acxId}, 
                    "Cannot find ACX to open state");
            return;
        }
        
        final String runningAcxId = viewFactory.getRunningAcxId();
        // The ACX currently running in the view is not preloaded again.
        if (acxId.equals(runningAcxId)) {
            logger.infoEvent(ALREADY_RUNNING_LOG,
                new String [] {acxId},
                "Not preloading ACX that is already running");
            return;
        }
        
        // Key under which buildPreloadParams stores the booklet's host id.
        final String preloadHostId = "parentHostId";
        Map preloadParams = buildPreloadParams(viewState, preloadHostId);
        logger.infoEvent(PRELOADING_LOG, new String [] {acxId} , "preloading");

        try {
            // If the runtime throws LipcException, the error is logged and not rethrown, and
            // preloaded keeps its previous value.
            controller.getAcxRuntime().preload(acxId, preloadParams);
            preloaded = true;
        } catch (LipcException exception) {
            logger.error("Failed to preload acx: " + acxId);
        }
    }
    
    /**
     * Returns a map holding the parent host id, an optional width and height as decimal strings,
     * and modalType "dismissible". It throws IllegalStateException when no context is active.
     * preloadAcx calls it outside its try block, so that exception reaches preloadAcx's caller.
     */
    protected Map buildPreloadParams(ViewState viewState,
            String parentHostIdKey) {
        
        Map preloadParams = new HashMap();

        // pass along parent host id
        BookletContext bc = (BookletContext) readerSdk.getActiveContext();
        if(bc == null){
            throw new IllegalStateException("Attempting to build reader message when there is no active context");
        }
        String parentHostId = bc.getHostId();
        preloadParams.put(parentHostIdKey, parentHostId);
        final Rectangle r = DialogLayout.getScaledBounds(readerSdk, false, viewState.getPreload());
        // The size is sent only when bounds exist and both sides are positive. For example, 600 by
        // 0 sends no width or height.
        if (r != null && r.height > 0 && r.width > 0) {
            preloadParams.put("width", Integer.toString(r.width));
            preloadParams.put("height", Integer.toString(r.height));
        }
        preloadParams.put("modalType", "dismissible");
        return preloadParams;        
    }
    
    public void unload() {
        // Nothing was preloaded, so no close request is sent.
        if (!preloaded) {
            return;
        }
		
        String acxId = getAcxId();
        final String runningAcxId = viewFactory.getRunningAcxId();
        // A running ACX is left open and preloaded stays true, so a later unload can still close
        // it.
        if (acxId.equals(runningAcxId)) {
            logger.infoEvent(ALREADY_RUNNING_LOG,
                new String [] {acxId},
                "Not closing ACX that is already running");
            return;
        }

        if (Log.isDebugEnabled()) {
            logger.debugEvent(CLOSING_LOG, new String [] {acxId}, "attempting to close preloaded ACX");
        }

        try {
            // If close throws LipcException, preloaded stays true and the error is only logged.
            controller.getAcxRuntime().close(acxId, false);
            preloaded = false;
        } catch (LipcException exception) {
            logger.error("Failed to refresh preloaded acx: " + acxId);
        }
    }
}
