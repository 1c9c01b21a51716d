/*
 * Supplies the reading-history panel's back and forward label patterns and its font, plus a
 * preferred size and left and right borders for each of two screen densities. The constructor
 * hands three key/value tables to inherited content fields, and the font is built once when the
 * class initialises.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_en_GB extends KindleResourceBundle {

    /**
     * Both label patterns select on {0}: with {0} = page and {1} = 12 the back label formats to
     * "Powrót do strony 12", and any kind other than location or page uses the generic wording.
     */
    static final Object[][] COMMON_KEYS = {
        { "history.panel.back_button.text",
              "{0,select, location {Powrót do lokacji {1}} page {Powrót do strony {1}} other {Powrót do {1}}}"},
        { "history.panel.goto_button.text",
                "{0,select, location {Naprzód do lokacji {1}} page {Naprzód do strony {1}} other {Naprzód do {1}}}"},
        { "history.component.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 7) },
    };

    static final Object[][] DPI_167_KEYS = {
            {"history.panel.pref.dimension", new Dimension(0, 30)},
            {"history.component.left.border", new EmptyBorder(12, 38, 15, 25)},
            {"history.component.right.border", new EmptyBorder(12, 25, 15, 38)},
    };

    static final Object[][] DPI_212_KEYS = {
            {"history.panel.pref.dimension", new Dimension(0, 58)},
            {"history.component.left.border", new EmptyBorder(20, 45, 20, 45)},
            {"history.component.right.border", new EmptyBorder(20, 45, 20, 45)},
    };


    public HistoryUIResources_en_GB() {
        CONTENTS_DEFAULT = COMMON_KEYS;
        CONTENTS_DPI_167 = DPI_167_KEYS;
        CONTENTS_DPI_212 = DPI_212_KEYS;
    }
}
