package com.amazon.ebook.booklet.reader.gui.overlay.rating.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Czech bundle for the book-rating overlay: button labels, pixel spacing and colors.
 */
public class RateBookOverlayResources_cs_CZ extends ListResourceBundle {

    /**
     * The array is private, so this method is the only way to reach the entries.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The numeric rows are Integer objects, so callers must read them with getObject and cast
     * them; getString on these keys would fail with a ClassCastException.
     */
    private static final Object[][] CONTENTS = {
            {"save.button.text", "uložit"},
            {"save.and.share.button.text", "uložit a sdílet"},
            {"cancel.button.text", "zrušit"},

            /** Integer - Height of widget border */
            {"window.border.size", new Integer(2)},

            /** Integer - Vertical padding (pixels) within widget border */
            {"window.vertical.padding", new Integer(10)},

            /** Integer - Horizontal padding (pixels) within widget border */
            {"window.horizontal.padding", new Integer(20)},

            /** Integer - Space (pixels) between content and buttons */
            {"vertical.space.between.content.and.buttons", new Integer(5)},

            /** Integer - Space (pixels) between buttons */
            {"horizontal.space.between.buttons", new Integer(5)},

            /** Color - background color */
            {"background.color", Colors.C},

            /** Color - foreground color */
            {"foreground.color", Colors.I},
    };
}
