/*
 * Provides Russian-locale text, font and sizing for the history navigation panel. The constructor
 * fills CONTENTS_DEFAULT with key-to-value pairs and sets the three resolution-specific tables to
 * empty arrays, so every entry this bundle supplies comes from the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 *         UI resources
 *         
 */
public class HistoryUIResources_ru extends KindleResourceBundle
{

    public HistoryUIResources_ru()
    {
        // Both button texts pick their wording by argument 0: for example (page, 42) yields Стр.
        // 42, (location, 42) yields Место 42, and any other selector yields just 42.
        CONTENTS_DEFAULT = new Object[][] { 
                { "history.panel.back_button.text", "{0,select, location {Место {1}} page {Стр. {1}} other {{1}}}"},

                { "history.panel.goto_button.text", "{0,select, location {Место {1}} page {Стр. {1}} other {{1}}}"},

                { "history.panel.mrpr_button.text", "Недавнее" },

                { "history.component.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

                { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7f))},

                { "history.component.left.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f))},

                { "history.component.right.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f), pixVal(6.79f), pixVal(3.79f))},

                {"history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137f), pixVal(19.7f))},

                {"history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94f), pixVal(19.7f))},

                {"history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0f))},

                {"yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0f))},

        };
        // Empty, so this bundle adds nothing specific to this screen profile; the two tables below
        // are likewise empty.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

    }
    
}
