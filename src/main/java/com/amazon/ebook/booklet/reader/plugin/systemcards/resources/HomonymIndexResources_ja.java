/*
 * Japanese-locale values for the homonym index card, filled in by the constructor. Every entry
 * goes into the default table, and the three screen-specific tables are set to empty arrays. Pixel
 * sizes are passed through pixVal before being stored.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_ja extends KindleResourceBundle {
    public HomonymIndexResources_ja() {
        // Key/value pairs of several types: integers, strings, a string array, Borders and Insets.
        // Border and Insets arguments run top, left, bottom, right, so the title margins are
        // horizontal only. The title pattern uses MessageFormat syntax, so a count of 7 gives
        // 辞書検索結果(7).
        CONTENTS_DEFAULT = new Object[][] { 
                {"index.results.max", 25}, 
                {"index.results.total.max", 50}, 
                {"index.title.margins", BorderFactory.createEmptyBorder(pixVal(0), pixVal(12.9057f), pixVal(0), pixVal(12.9057f))}, 
                {"index.title.pattern", "辞書検索結果({0,number,integer})"}, 
                {"index.item.dictionary.joiners", new String[] {"\u00b7", "\u2010"}}, 
                {"index.button.label", "すべて"}, 
                {"index.results.index.max", 25}, 
                {"index.results.total", 50}, 
                {"index.cell.font.family","TBGothic"}, 
                {"index.cell.font.size", 8}, 
                {"index.cell.icon.border",BorderFactory.createEmptyBorder(pixVal(0),pixVal(0),pixVal(0),pixVal(10.1887f))}, 
                {"index.cell.text.margins", new Insets(pixVal(5.0943f),pixVal(22.0755f),pixVal(2.717f),pixVal(0))}, 
                {"index.cell.title.margin", pixVal(13.5849f)}, 
                {"index.cell.height", pixVal(61.1321f)}, 
                {"index.cell.xor.insets", new Insets(pixVal(1.02f),pixVal(6.7925f),pixVal(1.02f),pixVal(6.7925f))}, 
                {"index.cell.separator.thickness", pixVal(0.68f)}, 
                {"index.cell.line.spacing", pixVal(3.3962f)}
        };

        // Each of these three tables holds no entries of its own.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
