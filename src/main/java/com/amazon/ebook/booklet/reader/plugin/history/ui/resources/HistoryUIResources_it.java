/*
 * Builds the Italian resource table for the reading-history panel, holding the button label
 * patterns, the label font, and the panel sizes, border insets and gap. Each size goes through
 * pixVal while the constructor runs, so the table holds computed integers, and the three
 * resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_it extends KindleResourceBundle
{
    /**
     * Italian history-panel resources. In the button patterns, {0} selects location, page or
     * other, and {1} is the value shown.
     */
    public HistoryUIResources_it()
    {
        // Back and goto share one pattern. For example, {0} = page with {1} = 42 gives "Pag. 42",
        // and any other keyword falls to the other branch, which shows only the value.
        CONTENTS_DEFAULT = new Object[][] { 
            { "history.panel.back_button.text",
                "{0,select, location {Pos. {1}} page {Pag. {1}} other {{1}}}"},
            { "history.panel.goto_button.text",
                "{0,select, location {Pos. {1}} page {Pag. {1}} other {{1}}}"},
            { "history.component.font",
                    FontCache.getInstance().getFont("dialog",Font.BOLD,7)},
            { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7f)) },
            { "history.component.left.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f)) },
            { "history.component.right.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f)) },
            { "history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137f), pixVal(19.7f)) },
            { "history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94f), pixVal(19.7f)) },
            { "history.panel.button_panel.vgap", new Dimension(0, pixVal(6f)) },
            { "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28f)) },
        };
        
        // Empty overrides; the pixVal-scaled defaults already cover every screen size.
        CONTENTS_600x800_167 = new Object[][] {
            };   
        // Each row is a two-element key and value pair, so any override added here must keep the
        // same shape as the rows of the default table.
        CONTENTS_758x1024_212 = new Object[][] {
            };   
        CONTENTS_1072x1448_300 = new Object[][] {
            };
    }
}
