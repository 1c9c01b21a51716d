/*
 * Spanish values for the subscribed notes panel, looked up by key through ListResourceBundle.
 * Besides strings, the entries include Integer sizes and styles, prebuilt MessageFormat patterns
 * and a font object, so most entries need getObject and a cast.
 */
package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Class containing the spanish resources for the Subscribed Notes panel.
 */

public class SubscribedNotesViewResources_es extends ListResourceBundle 
{   
    /**
     * Built once when the class is initialized, so every lookup returns the same MessageFormat
     * objects. For example, the page pattern formatted with 2 and 5 gives Página 2 de 5.
     */
    static final Object[][] contents = new Object[][]
    {
        {"spacing.between.widgets", new Integer(20)},
        {"text.area.note.format", new MessageFormat("{0}: {1}")},
        {"system.status.bar.message", new MessageFormat("Notas p\u00fablicas en {0}")},
        {"font.style", new Integer(Font.PLAIN)},
        {"steps.away.from.current.font.size", new Integer(0)},
        {"emphasis.font.style", new Integer(Font.BOLD)},
        {"emphasis.steps.away.from.current.font.size", new Integer(0)},
        {"footer.left.margin", new Integer(40)},
        {"footer.font", FontProvider.getInstance().getFontWithAntialias(275, true)},
        {"footer.page.message", new MessageFormat("P\u00e1gina {0} de {1}")},
        {"footer.close.button.text", "Cerrar"},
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
        return contents;
    }
}
