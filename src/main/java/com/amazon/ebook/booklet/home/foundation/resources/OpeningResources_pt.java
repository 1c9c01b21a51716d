/*
 * Provides the Portuguese text, font, margins, color and spoken message for a screen shown while a
 * selected item downloads. The two-line layout exists both as the pattern string "{0}\n{1}" and as
 * a prebuilt MessageFormat. Formatting either one with opening.str.1 and opening.str.2 puts the
 * two messages on separate lines.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The font is obtained once, while the class initializes, so FontProvider.getInstance() must
 * already work at that point.
 */
public class OpeningResources_pt extends ListResourceBundle {
    
    /**
     * "opening.message.message.format" holds a ready-made MessageFormat instance that all callers
     * share. MessageFormat is not thread-safe, so concurrent formatting with this one object needs
     * outside coordination. The latency of 1000 is in milliseconds.
     */
    static final Object[][] CONTENTS = {
            {"opening.str.1", "Agora, baixando o item selecionado..."},
            {"opening.str.2", 
                "Quando o download estiver conclu\u00EDdo, o item ser\u00E1 "
                    + "exibido na p\u00E1gina inicial. Se optar por ficar "
                    + "nesta p\u00E1gina, o item abrir\u00E1 "
                    + "automaticamente."},
            {"opening.message.format", "{0}\n{1}"},
            {"opening.message.message.format", 
                new MessageFormat("{0}\n{1}")},
            {"opening.side.margin", new Integer(100)},
            {"opening.line.margin", new Integer(24)},
            {"opening.font", 
                FontProvider.getInstance().getFont(789)},
            {"opening.view.sound", 
                "When downloading is complete, the item will appear in "
                    + "Home, or, if you choose to stay on this page, "
                    + "the item will open automatically."},
            {"opening.view.sound.latency", new Integer(1000)},
            {"opening.view.font.draw.color", Colors.f},
    };
    /**
     * Returns the static array without a copy, so a write by any caller changes the entries that
     * every reader sees.
     */
    public Object[][] getContents() { return CONTENTS; }
}
