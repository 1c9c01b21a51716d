/*
 * Provides en_GB hint widget styling: a font, two colours, horizontal spacing from the border and
 * a default justification value.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import java.util.ListResourceBundle;

public class HintWidgetResources_en_GB extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The font is requested from FontProvider during class initialization, so a failure there
     * surfaces as ExceptionInInitializerError when the bundle first loads.
     */
    private static final Object[][] contents =
    {
        {"hint.font",
         com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithAntialias(787, true)},
        {"background.color", com.amazon.ebook.framework.gui.Colors.C},
        {"foreground.color", com.amazon.ebook.framework.gui.Colors.I},
        {"horizontal.space.from.border", new Integer( 20 )},
        {"hint.default.justification", new Integer( 0 )}
    };
}
