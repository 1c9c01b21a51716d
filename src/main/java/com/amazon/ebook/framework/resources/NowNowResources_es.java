/*
 * Text prefixes, layout positions and sizes, and the default font for a Now Now panel in the
 * Spanish locale.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

public class NowNowResources_es extends ListResourceBundle
{

    /**
     * The font is fetched from FontProvider once, while the class loads. The ellipsis value starts
     * with a space. now.now.dim is a fixed 600 by 210 size.
     */
    final static Object[][] contents = { { "prefix", "" }, 
            { "answer.prefix", "A: " },
            { "ellipses", " \u2026" },
            { "text.position", new Point(70, 30) },
            { "horozontal.margin", new Integer(70) },
            { "line.spacing", new Integer(25) },
            { "now.now.dim", new Dimension(600, 210) },
            { "nownow.default.font", FontProvider.getInstance().getFont(281) }, };

    protected Object[][] getContents()
    {
        return contents;
    }
}
