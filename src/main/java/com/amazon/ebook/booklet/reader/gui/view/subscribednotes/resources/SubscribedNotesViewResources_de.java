package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for the SubscribedNotesView class.
 *
 */


public class SubscribedNotesViewResources_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    static final Object[][] contents = {
        // Value of the space allocated between widgets.
        {"spacing.between.widgets", new Integer(20)},

        // Text area postfix format.
        {"text.area.note.format", new MessageFormat("{0}: {1}")},

        // Pattern of the system status bar message.
        {"system.status.bar.message", new MessageFormat("\u00d6ffentliche Notizen in {0}")},

        // Text Style.
        {"font.style", new Integer(Font.PLAIN)},

        // Steps away from the current font size to use for the book.
        {"steps.away.from.current.font.size", new Integer(0)},

        // Emphasis Style.
        {"emphasis.font.style", new Integer(Font.BOLD)},

        // Steps away from the current font size to use for all emphasized text.
        {"emphasis.steps.away.from.current.font.size", new Integer(0)},

        // Left Margin in the footer (in pixels)
        {"footer.left.margin", new Integer(40)},

        // Footer Font
        {"footer.font", FontProvider.getInstance().getFontWithAntialias(275, true)},

        // Pattern of the footer page message.
        {"footer.page.message", new MessageFormat("Seite {0} von {1}")},

        // Text of the footer Close button.
        {"footer.close.button.text", "Schlie\u00dfen"}
    };


    /**
     * <p>The contents of the resource bundle are returned.</p>
     */
    public Object[][] getContents() {
        // The same array is returned on every call, so callers share one table; a MessageFormat
        // held in it is a single shared instance, and MessageFormat is not synchronized.
        return contents;
    }

}
