/*
 * Builds Chinese labels and layout values for the reading-history panel into the default table;
 * the resolution-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_zh extends KindleResourceBundle
{
    public HistoryUIResources_zh()
    {
        // Both button patterns switch on argument 0, so ("page", 12) gives 第 12 页 and ("location",
        // 345) gives 位置 345, while any other selector shows argument 1 alone. Later values are a
        // Font, Dimensions and EmptyBorders taking top, left, bottom, right, so lookups must cast,
        // and both borders use 6.79 vertically and 3.79 horizontally, each passed through pixVal.
        CONTENTS_DEFAULT = new Object[][] {
        	{"history.panel.back_button.text", "{0,select, location {位置 {1}} page {第 {1} 页} other {{1}}}"},
        	{"history.panel.goto_button.text", "{0,select, location {位置 {1}} page {第 {1} 页} other {{1}}}"},
        	{"history.component.font", FontCache.getInstance().getFont("dialog", 1, 7)},
        	{"history.panel.pref.dimension", new Dimension(0, pixVal(19.7F))},
        	{"history.component.left.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F))},
        	{"history.component.right.border",   new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F))},
        	{"history.panel.history_button_panel.landscape.dimension",new Dimension(pixVal(137.0F), pixVal(19.7F))},
        	{"history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94.0F), pixVal(19.7F))},
        	{"history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0F))},
        	{"yjhistory.panel.pref.dimension",new Dimension(0, pixVal(28.0F))},
        };

        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
