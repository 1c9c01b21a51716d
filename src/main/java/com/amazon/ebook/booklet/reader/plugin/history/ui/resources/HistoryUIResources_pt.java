/*
 * Builds the Portuguese resource table for the reading-history panel as key and value rows. It
 * holds two label patterns, one fixed label, the bold label font, and the panel sizes, border
 * insets and vertical gap. Each size goes through pixVal while the constructor runs, so it is
 * computed once per bundle instance, and the three resolution-named tables are assigned empty
 * arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_pt extends KindleResourceBundle
{
    /**
     * EmptyBorder takes top, left, bottom and right, so both side borders give 6.79 above and
     * below and 3.79 on each side. The landscape button panel is 137 wide against 94 in portrait,
     * both 19.7 high, before pixVal.
     */
    public HistoryUIResources_pt()
    {
        // Calls the no-argument superclass constructor, as Java would anyway; the assignments
        // below replace whatever the superclass left in these table fields. The Unicode escapes
        // give Posição and Página while keeping the source ASCII, and mrpr_button.text is plain
        // text with no placeholders.
        super();

        // In the select patterns, {0} picks a branch by keyword: location, page or other. {1} is
        // the number or label that gets displayed, so the keywords must stay in English.
        CONTENTS_DEFAULT = new Object[][] {
                { "history.panel.back_button.text",                                        "{0,select, " +
                                                                                               "location {Posi\u00e7\u00e3o {1}} " +
                                                                                               "page {P\u00e1gina {1}} " +
                                                                                               "other {{1}}" +
                                                                                             "}" },
                { "history.panel.goto_button.text",                                        "{0,select, " +
                                                                                               "location {Posi\u00e7\u00e3o {1}} " +
                                                                                               "page {P\u00e1gina {1}} " +
                                                                                               "other {{1}}" +
                                                                                             "}" },
                { "history.panel.mrpr_button.text",                                        "Mais recentes" },
                { "history.component.font",                                                FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "history.panel.pref.dimension",                                          new Dimension ( 0, pixVal(19.7f) ) },
                { "history.component.left.border",                                         new EmptyBorder( pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f) ) },
                { "history.component.right.border",                                        new EmptyBorder( pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f) ) },
                { "history.panel.history_button_panel.landscape.dimension",                new Dimension ( pixVal(137.0f), pixVal(19.7f) ) },
                { "history.panel.history_button_panel.portrait.dimension",                 new Dimension ( pixVal(94.0f), pixVal(19.7f) ) },
                { "history.panel.button_panel.vgap",                                       new Dimension ( 0, pixVal(6.0f) ) },
                { "yjhistory.panel.pref.dimension",                                        new Dimension ( 0, pixVal(28.0f) ) }
        };

        // The tables for each resolution are empty, so the values scaled by pixVal in the default
        // table apply everywhere.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Rows added to any of these tables take the same key and value shape as the default
        // table.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
