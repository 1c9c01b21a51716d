/*
 * Spanish-locale values shared by home drawing helpers: button caps, margins, colours and font,
 * hover heights, line-breaking delimiters, and the fallback word for unknown registration data.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class UtilResources_es extends ListResourceBundle {

    /**
     * The colours here are java.awt.Color constants, not Colors fields. line.parsing.delimiters
     * lists five separators: space, newline, carriage return, tab and form feed.
     * line.parsing.ellipses starts with a space, so appending it to cut text leaves a gap before
     * the dots. hover.task.hover.extra.height and drawing.utils.hover.extra.height are distinct
     * keys that both hold 6.
     */
    static final Object[][] CONTENTS = {
        { "home.button.side.margin.sm",            new Integer(11) },
        { "home.button.side.margin.lg",            new Integer(5) },
        { "home.button.lg.threshold",            new Integer(8) },
        { "home.button.left.cap",                "Butn_LeftBlkCap.gif"},
        { "home.button.right.cap",                "Butn_RightBlkCap.gif" },
        { "home.button.background.color",        Color.black },
        { "home.button.text.color",                Color.white },
        { "home.button.font",                    FontProvider.getInstance().getFontWithFlags(273, true, true) },
        { "hover.task.hover.extra.height",        new Integer(6) },
        { "drawing.utils.dotted.line.draw.color",     Color.black },
        { "drawing.utils.cursor.repair.color",        Color.white },
        { "drawing.utils.hover.extra.height",         new Integer(6) },
        { "drawing.utils.list.item.with.hover.text.draw.color",    Color.white },
        { "drawing.utils.image.erase.color",                    Color.white },
        { "line.parsing.delimiters",                            " \n\r\t\f" },
        { "line.parsing.ellipses",                            " ..." },
        { "reg.info.util.unknown.data",                           "desconocido" },
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}
