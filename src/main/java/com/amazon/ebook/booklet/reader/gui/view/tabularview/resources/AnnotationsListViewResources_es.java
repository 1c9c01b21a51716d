package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the AnnotationsListView view.
 */
public class AnnotationsListViewResources_es extends ListResourceBundle
{
    /**
     * Entries can be listed in any order. The overlay labels are lower case, and a key left out
     * here falls back to the parent bundle, if one exists.
     */
    static final Object[][] contents = new Object[][]
    {
        {"close.label", "Cerrar"},
        {"color.background", Colors.C},
        {"options.overlay.cancel", "cancelar"},
        {"options.overlay.delete", "eliminar"},
        {"options.overlay.edit", "editar"},
        {"options.overlay.share", "compartir"},
        {"options.overlay.view", "ver"},
        {"options.overlay.goto", "ir a"},
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy of it.
        return contents;
    }
    
}
