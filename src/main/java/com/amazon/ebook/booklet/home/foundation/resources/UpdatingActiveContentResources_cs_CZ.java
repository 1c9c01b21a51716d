/*
 * Supplies the Czech title, prompt and error text for the update and connection dialogs and the
 * in-progress message. It also holds the font, height and margin numbers used to place the
 * release-notes link, all looked up by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Czech dialog and progress text for updating active content, plus the layout numbers for the
 * release-notes link.
 */
public class UpdatingActiveContentResources_cs_CZ extends ListResourceBundle
{
    /**
     * Integers such as the 173 top and 28 left margins are boxed values, so callers read them with
     * getObject and cast to Integer; getString would throw ClassCastException. The release-notes
     * font comes from FontProvider when the class loads. The trailing comma after the last row
     * adds no entry.
     */
    static final Object[][] contents = {
            {"update.dialog.title.application", "Aktualizovat"},
            {"update.dialog.text.application", "Přejete si aktualizovat na nejnovější verzi?"},

            {"update.dialog.additionalheight", new Integer(33)},
            {"update.dialog.releasenotes", "podrobnosti"},
            {"update.dialog.releasenotes.highlight.height", new Integer(4)},
            {"update.dialog.releasenotes.font", FontProvider.getInstance()
                    .getFontWithFlags(273, true, true)},
            {"update.dialog.releasenotes.margin.top", new Integer(173)},
            {"update.dialog.releasenotes.margin.left", new Integer(28)},

            {"update.connect.disallowed.dialog.title", "Vyžadováno bezdrátové připojení"},
            {"am.update.connect.disallowed.dialog.text", "Aplikace nemůže být aktualizována bez připojení k Internetu. Vypněte zákaz bezdrátového přopojení a zkuste to znovu."},

            {"update.connect.error.dialog.title", "Nelze se připojit"},
            {"update.connect.error.dialog.text", "Kindle se nyní nemůže připojit k Internetu. Zkuste to prosím později."},

            {"updating.message.header", "Aktualizuji..."},
            {"updating.message.full", "Dokud se aktualizace nedokončí, nebude možné aplikaci používat. Můžete se vrátit na hlavní obrazovku nebo zůstaňte zde a aplikace se po aktualizaci automaticky spustí."},

            {"updating.view.spoken", "Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},
    };


    public Object[][] getContents() {
        return contents;
    }
}
