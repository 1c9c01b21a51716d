package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese Resources for Annotations List View
 */
public class AnnotationsListViewResources_pt extends ListResourceBundle {

    /**
     * Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the static table directly. The "color.background" entry is whatever Colors.C holds
    	// when this class is initialised, not a fresh lookup on each call.
    	return contents;
    }

    /**
     * Bundle for all message data.
     */
    static final Object[][] contents = {
        {"close.label",                 "Fechar"},
        
        // Overlay Options
        {"options.overlay.cancel",      "cancelar"},
        {"options.overlay.delete",      "excluir"},
        {"options.overlay.edit",        "editar"},
        {"options.overlay.share",       "compartilhar"},
        {"options.overlay.view",        "exibir"},
        {"options.overlay.goto",        "ir para"},        
                        
        {"color.background",          Colors.C},
    };
}
