/*
 * Provides French strings, a bold 7-point dialog font and sizes for the reading-history panel and
 * its back, go-to and most-recent buttons. The button labels are patterns: argument 0 picks
 * location, page or other, and argument 1 is the position. All sizes come from the inherited
 * pixVal, so they are stored as ints.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_fr extends KindleResourceBundle {

    public HistoryUIResources_fr() {

        // Both button patterns yield the same text: page and 42 give Page 42, and location and 42
        // give Empl. 42. The left and right borders are equal. The vgap is a Dimension of width 0
        // whose height is the gap.
        CONTENTS_DEFAULT = new Object[][] {
                /*
                 * Text for back button
                 */
                { "history.panel.back_button.text", "{0,select, location {Empl. {1}} page {Page {1}} other {{1}}}" },

                { "history.panel.goto_button.text", "{0,select, location {Empl. {1}} page {Page {1}} other {{1}}}" },

                { "history.panel.mrpr_button.text", "Plus récent" },

                { "history.component.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "history.panel.pref.dimension", new Dimension( 0, pixVal(19.7f) ) },
                { "history.component.left.border", new EmptyBorder( pixVal(6.79f), pixVal(3.79f), pixVal(6.79f),
                        pixVal(3.79f) ) },
                { "history.component.right.border", new EmptyBorder( pixVal(6.79f), pixVal(3.79f), pixVal(6.79f),
                        pixVal(3.79f) ) },
                /**
                 * The size of MR/PR button box in landscape
                 */
                { "history.panel.history_button_panel.landscape.dimension", new Dimension( pixVal(137f), pixVal(19.7f) ) },

                /**
                 * The size of MR/PR button box in portrait
                 */
                { "history.panel.history_button_panel.portrait.dimension", new Dimension( pixVal(94f), pixVal(19.7f) ) },

                { "history.panel.button_panel.vgap", new Dimension( 0, pixVal(6f) ) },
                { "yjhistory.panel.pref.dimension", new Dimension( 0, pixVal(28f) ) }, };

        // The three resolution tables are set to empty arrays, so they hold no entries of their
        // own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
