/*
 * German text and layout for the reading-history panel: two button labels, a last-read label, a
 * font, and dimensions and borders sized through pixVal. Every object, including the font fetched
 * from FontCache, is created once per bundle instance in this initializer. The three
 * screen-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_de extends KindleResourceBundle
{
    {
        // The back and go-to labels share one pattern that branches on argument 0: location with
        // 1234 gives "Pos. 1234", page with 12 gives "Seite 12", and any other value shows
        // argument 1 as is. The preferred dimensions keep width 0 and set only a height. The
        // landscape button panel is 137 wide against 94 for portrait.
        CONTENTS_DEFAULT = new Object[][] {

            // resources for history panel
            { "history.panel.back_button.text", "{0,select, location {Pos. {1}} page {Seite {1}} other {{1}}}" },
            { "history.panel.goto_button.text", "{0,select, location {Pos. {1}} page {Seite {1}} other {{1}}}"},
            { "history.panel.mrpr_button.text", "Zuletzt gelesen"},
            { "history.component.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7f))},
            { "history.component.left.border", new EmptyBorder(pixVal(6.79f), pixVal( 3.79f), pixVal( 6.79f), pixVal( 3.79f) ) },
            { "history.component.right.border", new EmptyBorder(pixVal( 6.79f), pixVal( 3.79f), pixVal( 6.79f), pixVal( 3.79f) )},
            { "history.panel.history_button_panel.landscape.dimension", new Dimension( pixVal(137f), pixVal(19.7f))},
            { "history.panel.history_button_panel.portrait.dimension", new Dimension( pixVal(94f), pixVal(19.7f))},
            { "history.panel.button_panel.vgap", new Dimension( 0, pixVal(6f))},
            { "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.f)) },
        };

        CONTENTS_600x800_167 = new Object[][] {};

        CONTENTS_758x1024_212 = new Object[][] {};

        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
