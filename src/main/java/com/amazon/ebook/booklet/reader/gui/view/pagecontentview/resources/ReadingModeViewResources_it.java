/*
 * Italian-locale bundle for the reading mode view: footer offset 20, header height 30,
 * progress-bar spacing 45 and the background colour, each read by key.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class ReadingModeViewResources_it extends ListResourceBundle
{
    @Override
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]
    {
        { "footer.y.offset", new Integer (20) },
        { "header.height", new Integer (30) },

        { "progress.bar.reserved.spacing", new Integer( 45 ) },

        { "color.background", Colors.C },
    };
}
