/*
 * Supplies UK English values for the subscribed notes view: spacing and margin integers, font
 * style and size-step settings, a footer font fetched once from FontProvider when the class loads,
 * and MessageFormat patterns. For example, "Page {0} of {1}" formatted with 3 and 10 gives "Page 3
 * of 10".
 */
package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for SubscribedNotesView
 */
public class SubscribedNotesViewResources_en_GB extends ListResourceBundle {
    /** The contents of this resource bundle array of key-value pairs **/
    static final Object[][] contents = 
    {
        {"spacing.between.widgets", new Integer(20)},
        {"text.area.note.format",
            new MessageFormat("{0}: {1}")},
        {"system.status.bar.message",
            new MessageFormat("Public Notes in {0}")},
        {"font.style", new Integer(0)},
        {"steps.away.from.current.font.size", new Integer(0)},
        {"emphasis.font.style", new Integer(1)},
        {"emphasis.steps.away.from.current.font.size", new Integer(0)},
        {"footer.left.margin", new Integer(40)},
        {"footer.font", FontProvider.getInstance().getFontWithAntialias(275, true)},
        {"footer.page.message",
            new MessageFormat("Page {0} of {1}")},
        {"footer.close.button.text", "Close Public Notes"}
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself, so every lookup gets the same Integer, MessageFormat
        // and font objects that were built when the class loaded.
        return contents;
    }
}
