/*
 * Provides the Italian download-in-progress message, with its margins, font, colour and spoken
 * text, plus a prebuilt MessageFormat that joins two lines.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class OpeningResources_it
    extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * The font and the MessageFormat are created once, when the class is initialised, so
     * FontProvider must be usable before this bundle loads, and every lookup returns that same
     * MessageFormat object. Both format entries use the pattern "{0}\n{1}", so formatting
     * opening.str.1 and opening.str.2 with either one puts them on two lines.
     */
    static final Object[][] CONTENTS = {
            {"opening.str.1", "Download dell’elemento selezionato in corso..."},
            {"opening.str.2", "Al termine del download, l’elemento sarà visualizzato nella Homepage; se si sceglie di rimanere su questa pagina, l’elemento si aprirà automaticamente."},
            {"opening.message.format", "{0}\n{1}"},
            {"opening.message.message.format", new MessageFormat("{0}\n{1}")},
            {"opening.side.margin", new Integer(100)},
            {"opening.line.margin", new Integer(24)},
            {"opening.font", FontProvider.getInstance().getFont(789)},
            {"opening.view.sound", "When downloading is complete, the item will appear in Home, or, if you choose to stay on this page, the item will open automatically."},
            {"opening.view.sound.latency", new Integer(1000)},
            {"opening.view.font.draw.color", Colors.f}
    };

}
