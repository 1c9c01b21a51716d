/*
 * Preloads the one ACX registered for the GOTO reader event. Its id is resolved once at
 * construction and returned by getAcxId, which the preloader controller compares against
 * terminated ids to decide what to preload again. Each preload call records start and end timing
 * marks around the base class preloadAcx. The view state it passes is set to the small window
 * style only when the constructor flag asks for it.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ACXReaderPluginController;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxManager;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPlugin;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.AcxViewFactoryProxy;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view.ViewState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.LogEventType;
import com.amazon.ebook.util.log.Log;

import java.util.List;

public class GotoAcxPreloader extends AbstractAcxPreloader {
    private final static Log logger = PluginFactory.getLogger();
    /**
     * Carries no fields. TOO_MANY_GOTO_LOG carries a single acxIds field, filled from the registry
     * list's toString.
     */
    private static final LogEventType NO_GOTO_LOG = new LogEventType("NoGotoAcx",
            new String[]{});
    private static final LogEventType TOO_MANY_GOTO_LOG = new LogEventType("TooManyGotoAcx",
            new String[]{"acxIds"});
    private final String gotoAcxId;
    /**
     * Fixed at construction and read on every preload to choose the window style.
     */
    private boolean smallWindow;
    
    /**
     * Throws IllegalArgumentException when no GOTO ACX is registered. When several exist, only the
     * first in the registry list is used.
     */
    public GotoAcxPreloader(ACXReaderPluginController.AcxRuntimeProvider controller,
                             AcxManager acxRegistry,
                             AcxViewFactoryProxy viewFactory,
                             ReaderSDK readerSdk,
                             boolean smallWindow) throws IllegalArgumentException{
        super(controller, viewFactory, acxRegistry, readerSdk);
        
        this.smallWindow = smallWindow;
        // The registry is read through the inherited acxRegistry field, using the GOTO event label
        // as the lookup key.
        List gotoAcxs = this.acxRegistry.getAcxsForEvent(ReaderEventType.GOTO.getLabel());
         if (gotoAcxs.isEmpty()) {
            logger.warnEvent(NO_GOTO_LOG, new String[]{}, "No Goto ACX found.");
            String nogoto = new String("No Goto ACX found.");
            throw new IllegalArgumentException(nogoto);
         }
         // Having several GOTO ACXs only logs a warning; construction still goes on with index 0.
         if (gotoAcxs.size() > 1) {
             logger.warnEvent(TOO_MANY_GOTO_LOG, new String[]{gotoAcxs.toString()}, "Too many GOTO ACXs found. Only one is supported. Picking up the first one");
         }                             
        
         // The cast assumes the registry list holds AcxPlugin elements.
         AcxPlugin goto_ = (AcxPlugin) gotoAcxs.get(0);
         gotoAcxId = goto_.getAcxId();

    }
    
    public void preload() {
        EventMetrics.recordTiming("gotoEvent.preload", ".start");
        // The small window style is set when smallWindow is true; otherwise the default view
        // state is kept.
        ViewState viewState = new ViewState();
        if (smallWindow) {
            viewState.setWindowStyle(WindowStyle.SMALL_WINDOW);
        }
        // A fresh ViewState is built per call, so no window style carries over between preloads.
        super.preloadAcx(viewState);
        // Reached only if preloadAcx returns normally, so a thrown exception leaves a start mark
        // without an end mark.
        EventMetrics.recordTiming("gotoEvent.preload", ".end");

    }
    
    public String getAcxId() {
        return gotoAcxId;
    }
}
