package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The resource bundle that contains internationalizable strings that the widgets
 * use for rendering the UI.
 *
 */

public class SectionListTitlesWidgetResources_cs_CZ extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */

    protected Object[][] getContents() {

        // ListResourceBundle calls getContents once and builds its own key lookup from it, so the
        // array itself must not be edited afterwards to change what a lookup returns.
        return contents;
    }

    /**
     * The font entries call FontProvider.getInstance() while this class initializes, so the bundle can only
     * load after the font singleton is available. The MessageFormat pattern picks the noun form by
     * argument {3}: 0 gives "články", exactly 1 gives "článkem", and anything above 1 gives
     * "články" again.
     */
    static final Object[][] contents = new Object[][] {

    // WidgetArticleCountPanel properties.
    {
        "widget.count.width",
        new Integer(50)
    }, // In pixels
    {
        "widget.count.cursor.clearance",
        new Integer(1)
    }, // In pixels.
    {
        "widget.count.font",
        FontProvider.getInstance().getFontWithFlags(273, true, true)
    },
    {
        "widget.title.font",
        FontProvider.getInstance().getFontWithFlags(277, true, false)
    },
    {
        "widget.title.margin.top",
        new Integer(12)
    }, // In pixels.
    {
        "widget.title.margin.bottom",
        new Integer(0)
    }, // In pixels.
    {
        "widget.title.margin.right",
        new Integer(25)
    }, // In pixels.
    {
        "widget.title.margin.left",
        new Integer(10)
    }, // In pixels.
    {
        "widget.title.leading",
        new Integer(0)
    }, // In pixels.
    {
        "widget.title.line.height",
        new Integer(23)
    }, // In pixels.
    {
        "widget.cursor.height",
        new Integer(5)
    }, // In pixels.
    {
        "widget.padding.bottom",
        new Integer(2)
    }, // In pixels.
    {
        "widget.color.background",
        Colors.K
    },
    {
        "widget.stringRepresentation.format",
        new MessageFormat("{0}{1} s {2} {3,choice,0#články|1#článkem|1<články}")
    }

    // End of resources.
    };
}
