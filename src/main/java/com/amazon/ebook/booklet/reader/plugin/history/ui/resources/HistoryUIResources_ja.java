/*
 * Provides Japanese labels, a font, sizes and borders for the reader's history panel buttons,
 * filling only the default table of the inherited bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_ja extends KindleResourceBundle
{
    public HistoryUIResources_ja()
    {
        // The back and go-to labels select on argument 0: location prefixes argument 1 with 位置No.,
        // page appends ページ, and any other value shows argument 1 alone. Both borders use 6.79 top
        // and bottom and 3.79 left and right before pixVal.
        CONTENTS_DEFAULT = new Object[][] { { "history.panel.back_button.text", "{0,select, location {位置No. {1}} page {{1}ページ} other {{1}}}" }, { "history.panel.goto_button.text", "{0,select, location {位置No. {1}} page {{1}ページ} other {{1}}}" }, { "history.panel.mrpr_button.text", "最近使用した順" }, { "history.component.font", FontCache.getInstance().getFont("dialog", 1, 7) }, { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7F)) }, { "history.component.left.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) }, { "history.component.right.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) }, { "history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137.0F), pixVal(19.7F)) }, { "history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94.0F), pixVal(19.7F)) }, { "history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0F)) }, { "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0F)) } };
        // The three size-specific tables are empty arrays rather than null, so this bundle defines
        // no per-size entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
