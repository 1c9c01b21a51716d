/*
 * Builds the Albanian-locale (_sq) resource table for the dictionary results index: result caps,
 * title and button text, and cell fonts, borders, insets and heights. Most sizes are passed
 * through pixVal from fractional values. Everything is assigned in the constructor, with only
 * CONTENTS_DEFAULT filled.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_sq extends KindleResourceBundle
{
    /**
     * Assigning the tables here rather than in field initialisers means each new instance builds
     * its own Border and Insets objects.
     */
    public HomonymIndexResources_sq()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {"index.results.max",                   25},
            {"index.results.total.max",             50},
            {"index.title.margins",                 BorderFactory.createEmptyBorder(pixVal(0.0000f), pixVal(12.9057f), pixVal(0.0000f), pixVal(12.9057f))},
            {"index.title.pattern",                 "48280\u300cD\u00ecct\u00ed\u00f5n\u00e0ry R\u00ebs\u00f9lts ({0,number,integer})\u2014\u300d"},
            {"index.item.dictionary.joiners",       new String[] {"\u00b7", "\u2010"}},
            {"index.button.label",                  "24697\u300c\u00c3ll\u300d"},
            {"index.results.index.max",             25},
            {"index.results.total",                 50},

            {"index.cell.font.family",              "65111\u300cd\u00ee\u00e1l\u00f6g\u300d"},
            {"index.cell.font.size",                8},
            {"index.cell.icon.border",              BorderFactory.createEmptyBorder(pixVal(0.0000f), pixVal(0.0000f), pixVal(0.0000f), pixVal(10.1887f))},
            {"index.cell.text.margins",             new Insets(pixVal(5.0943f), pixVal(22.0755f), pixVal(2.7170f), pixVal(0.0000f))},
            {"index.cell.title.margin",             new Integer(pixVal(13.5849f))},

            {"index.cell.height",                   pixVal(61.1321f)},

            {"index.cell.xor.insets",               new Insets(pixVal(1.0200f), pixVal(6.7925f), pixVal(1.0200f), pixVal(6.7925f))},
            {"index.cell.separator.thickness",      new Integer(pixVal(0.6800f))},
            {"index.cell.line.spacing",             new Integer(pixVal(0.6792f))}
        };

        // per-resolution overrides; add entries here if any of the
        // entries above need to differ for a screen size.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
