/*
 * Builds the Japanese resource table for the history panel: button labels, a bold dialog font, and
 * the sizes and borders its components use. The constructor fills a local key-value array and
 * hands it to the inherited CONTENTS_DEFAULT field, while the three per-resolution tables get no
 * entries. Every size is passed through the inherited pixVal helper before being wrapped in a
 * Dimension or EmptyBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * UI resources for the History Panel
 */
public class HistoryUIResources_ja extends KindleResourceBundle
{
    public HistoryUIResources_ja()
    {
        // Both label patterns are select-style messages in which argument 0 picks the branch and
        // argument 1 is the number, so ("page", 42) gives "42ページ", ("location", 42) prefixes 42
        // with the location label, and any other value shows 42 alone. The left and right borders
        // hold identical insets, and several Dimensions carry only a height, with width 0.
        Object[][] contentsDefault =
        {
                { "history.panel.back_button.text",
                        "{0,select, location {位置No. {1}} page {{1}ページ} other {{1}}}" },
                { "history.panel.goto_button.text",
                        "{0,select, location {位置No. {1}} page {{1}ページ} other {{1}}}" },
                { "history.panel.mrpr_button.text", "最近使用した順" },
                { "history.component.font", FontCache.bip().s("dialog", Font.BOLD, 7) },
                // Preferred height
                { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7f)) },
                // Components' Left border
                { "history.component.left.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f),
                        pixVal(6.79f), pixVal(3.79f)) },
                // Components' Right border
                { "history.component.right.border", new EmptyBorder(pixVal(6.79f), pixVal(3.79f),
                        pixVal(6.79f), pixVal(3.79f)) },
                // Button panel's size in landscape
                { "history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137.0f),
                        pixVal(19.7f)) },
                // Button panel's size in portrait
                { "history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94.0f),
                        pixVal(19.7f)) },
                // Vertical gap
                { "history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0f)) },
                // YJ History panel's preferred height
                { "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0f)) }, };

        // The per-resolution tables are empty arrays, so they hold no entries for any key.
        Object contents600x800_167[][] = {};

        Object contents758x1024_212[][] = {};

        Object contents1072x1448_300[][] = {};

        // The local arrays are reachable only through these inherited fields, so a row added above
        // but not assigned here is never seen.
        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
