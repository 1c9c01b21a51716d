/*
 * Supplies the Portuguese ListResourceBundle table for the subscribed notes view. It holds spacing
 * and margin integers, font-style selectors, a footer font, a close-button label, and
 * MessageFormat patterns for notes, the status bar and the page footer. The footer font is fetched
 * from FontProvider once, when the class initialises.
 */
package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 *  Brazilian Portuguese resource bundle for SubscribedNotesView
 */
public class SubscribedNotesViewResources_pt extends ListResourceBundle {

    /**
     *  Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Hands back the shared static array itself, so every caller fetching a format gets the
    	// same MessageFormat object. For example, text.area.note.format with arguments "A" and "B"
    	// yields "A: B".
    	return contents;
    }


    /**
     *  Bundle for message data.
     */
    static final Object[][] contents = {

        {"spacing.between.widgets",                                new Integer(20)},
        {"text.area.note.format",                                  new MessageFormat("{0}: {1}")},
        {"system.status.bar.message",                              new MessageFormat("Notas públicas em {0}")},
        {"font.style",                                             new Integer(0)},
        {"steps.away.from.current.font.size",                      new Integer(0)},
        {"emphasis.font.style",                                    new Integer(1)},
        {"emphasis.steps.away.from.current.font.size",             new Integer(0)},
        {"footer.left.margin",                                     new Integer(40)},
        {"footer.font", FontProvider.getInstance().getFontWithAntialias(275, true)},
        {"footer.page.message",                                    new MessageFormat("Página{0} de {1}")},
        {"footer.close.button.text",                               "Fechar notas públicas"},
	};

}
