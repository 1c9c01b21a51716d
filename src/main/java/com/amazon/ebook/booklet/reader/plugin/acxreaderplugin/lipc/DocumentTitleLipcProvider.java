/*
 * Takes the string written to the exported "setDocumentTitle" lipc property and passes it as the
 * title to the handler held by the model. exportProperty and unexportProperty add and remove that
 * one property on a given source. Any other property name is handed to the base adapter. When the
 * model or its handler is null, the title is only logged at debug level and then dropped.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.TitleSetHolder;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

/**
 * <code>DocumentTitleLipcProvider</code> provides the single lipc property used to
 * set the document title for content which has been loaded into the ACX reader.
 *
 */
public class DocumentTitleLipcProvider extends LipcPropertyAdapter implements ACXLipcAPIProvider {

    // Log-related constants
    private static final Logger logger = Logger.getLogger("ACXReaderPlugin");

    private static final LogEvent titleSetLogEvent = new LogEvent("TitleSet", new String[] {"title"});

    // LIPC constants
    static final String SET_TITLE_PROPERTY = "setDocumentTitle";
    
    // The model holding the title set handler
    private final TitleSetHolder model;
    
    /**
     * Create provider
     */
    public DocumentTitleLipcProvider(TitleSetHolder model) {
        this.model = model;
    }
    
    @Override
    public void setProperty(String propName, String propValue) throws LipcException {
        // Only the one exported name is handled here; any other name gets the base adapter's
        // behaviour for unknown properties.
        if (SET_TITLE_PROPERTY.equals(propName)) {
            setTitle(propValue);
        }
        else {
            super.setProperty(propName, propValue);
        }
    }
    
    void setTitle(String title) {
        // A missing model or a handler that is not set yet is not an error. The title is discarded
        // and not kept, so a handler set later never receives it.
        if (model == null || model.getTitleSetHandler() == null) {
            if (Logger.isDebugEnabled()) {
                logger.debug(titleSetLogEvent, new String[]{title}, "Title set but no handler");
            }
            return;
        }

        if (Logger.isDebugEnabled()) {
            logger.debug(titleSetLogEvent, new String[]{title}, "Title set to handler");
        }
        model.getTitleSetHandler().setTitle(title);
    }
    
    @Override
    public void exportProperty(LipcSource lipcSource) throws LipcException {
        lipcSource.exportStringProperty(SET_TITLE_PROPERTY, this, 2);
    }
    
    public void unexportProperty(LipcSource lipcSource) throws LipcException {
        lipcSource.removeExportedProperty(SET_TITLE_PROPERTY);
    }
}
