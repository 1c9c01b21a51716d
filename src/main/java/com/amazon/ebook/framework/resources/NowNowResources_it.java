/*
 * Supplies fixed text pieces, a text origin, a margin, line spacing, a panel size and one font as
 * a key and value table, read through the standard resource bundle lookup.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

/**
 * Italian settings for the Now Now view. The font is resolved when the class loads.
 */
public class NowNowResources_it extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Point and Dimension are mutable, and each lookup returns this same instance, so a change by
     * one caller is seen by every later one.
     */
    static final Object[][] contents =
        {
            {"prefix", ""},                         
            {"answer.prefix", "A: "},
            {"ellipses", " \u2026"},
            {"text.position", new Point(70,30)},
            {"horozontal.margin", new Integer(70)},
            {"line.spacing", new Integer(25)},
            {"now.now.dim", new Dimension(600, 210)},
            {"nownow.default.font", FontProvider.getInstance().getFont(281)},
        };
}
