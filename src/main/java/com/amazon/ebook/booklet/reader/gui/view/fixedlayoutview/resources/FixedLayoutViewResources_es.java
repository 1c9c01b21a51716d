/*
 * Maps keys to Spanish values for the fixed-layout view: a footer offset of 30, a background
 * color, and four CursorHint objects. The hints come as one image-view and one panel-view hint for
 * each of two modes.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The panel-view hints list their icons in the reverse order of the image-view hints, so in comic
 * panel view {0} shows back_icon.gif and {1} shows 5way_icon.gif, which matches the order of the
 * sentences.
 */
public class FixedLayoutViewResources_es extends ListResourceBundle {

    /**
     * Returns the static table itself, not a copy, so all callers share the same array and the
     * same CursorHint objects.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Built once when the class initializes. Each hint passes its placeholders {0} and {1} to CursorHint,
     * together with an array of icon names in the same order.
     */
    static final Object[][] contents = new Object[][] {
            
            { "footer.y.offset", new Integer(30) },
            { "color.background", Colors.C },
            
            // Hint Text
            { "hint.fixed.layout.comic.imageview",
                new CursorHint("Pulsa {0} para acceder a la vista de panel del Kindle.\n Pulsa {1} para salir de la vista de panel.",
                        new String[]{ "5way_icon.gif", "back_icon.gif" }, 0) },
            { "hint.fixed.layout.comic.panelview",
                new CursorHint("Pulsa {0} para salir de la vista de panel.\n Pulsa {1} para regresar a la vista de panel de Kindle.",
                        new String[]{ "back_icon.gif", "5way_icon.gif" }, 0) },

            { "hint.fixed.layout.children.imageview",
                new CursorHint("Pulsa {0} para activar Texto emergente de Kindle.\n Pulsa {1} para desactivar Texto emergente.",
                        new String[]{ "5way_icon.gif", "back_icon.gif" }, 0) },
            { "hint.fixed.layout.children.panelview",
                new CursorHint("Pulsa {0} para desactivar Texto emergente.\n Pulsa {1} para volver a Texto emergente.",
                        new String[]{ "back_icon.gif", "5way_icon.gif" }, 0) }
        
    };

}
