package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for AnnotationsListView
 */
public class AnnotationsListViewResources_en_GB extends ListResourceBundle {
    /** The contents of this resource bundle array of key-value pairs **/
    static final Object[][] contents = 
    {
        {"close.label", "Close"},
        {"color.background", Colors.C},
        {"options.overlay.cancel", "cancel"},
        {"options.overlay.delete", "delete"},
        {"options.overlay.edit", "edit"},
        {"options.overlay.share", "share"},
        {"options.overlay.view", "view"},
        {"options.overlay.goto", "go to"},
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // If a key is looked up but missing here and in every parent bundle, getObject throws
        // MissingResourceException rather than returning null.
        return contents;
    }
}
