package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

public class HintWidgetResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The font and colors are fetched once, when this class initializes. Every lookup returns
     * those same objects.
     */
    private static final Object[][] contents =
    {
        {"hint.font", h.getInstance().getFontWithAntialias(787, true)},
        {"background.color", c.C},
        {"foreground.color", c.I},

        {"horizontal.space.from.border", new Integer(20)},
        {"hint.default.justification", new Integer(0)},
    };
}
