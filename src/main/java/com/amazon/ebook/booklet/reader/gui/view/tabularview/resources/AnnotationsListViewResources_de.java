package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Internationalized resources used by the AnnotationsListView.
 *
 */
public class AnnotationsListViewResources_de extends ListResourceBundle {

    /**
     * <p> The contents of the resource bundle are defined here. </p>
     */
    static final Object[][] contents = {
        // Close button label.
        {"close.label", "Schlie\u00dfen"},
        // Background color of the overlay options.
        {"color.background", Colors.C},
        // Buttons text for the overlay options.
        {"options.overlay.cancel", "Abbrechen"},
        {"options.overlay.delete", "Entfernen"},
        {"options.overlay.edit", "Bearbeiten"},
        {"options.overlay.share", "Weiterempfehlen"},
        {"options.overlay.view", "Anzeige"},
        {"options.overlay.goto", "Gehe zu"}
    };


    /**
     * <p> The contents of the resource bundle are returned. </p>
     */
    public Object[][] getContents() {
        // Returns the shared static table. Values such as the overlay background color are the
        // objects from Colors, so a caller that alters one alters it for every user of this bundle.
        return contents;
    }

}
