/*
 * Fills, in its constructor, the default key-to-value table for the homonym index view. It holds
 * result limits, a title pattern, joiner strings, font settings and spacings, each spacing passed
 * through the inherited pixVal, and the size-named tables get zero rows.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_zh extends KindleResourceBundle
{
    public HomonymIndexResources_zh()
    {
        // The title pattern is a String whose {0,number,integer} slot a MessageFormat fills, so 12
        // prints as "12". Border and Insets arguments run top, left, bottom, right, so the icon
        // border pads only its right side.
        CONTENTS_DEFAULT = new Object[][]{{"index.results.max", new Integer(25)}, {"index.results.total.max", new Integer(50)}, {"index.title.margins", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(12.9057F), pixVal(0.0F), pixVal(12.9057F))}, {"index.title.pattern", "\u5b57\u5178\u7ed3\u679c\uff08{0,number,integer}\uff09"}, {"index.item.dictionary.joiners", new String[] {
            "\u00b7", "\u2010"
        }}, {"index.button.label", "\u5168\u90e8"}, {"index.results.index.max", new Integer(25)}, {"index.results.total", new Integer(50)}, {"index.cell.font.family", "MYing Hei S"}, {"index.cell.font.size", new Integer(8)}, {"index.cell.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(10.1887F))}, {"index.cell.text.margins", new Insets(pixVal(5.0943F), pixVal(22.0755F), pixVal(2.717F), pixVal(0.0F))}, {"index.cell.title.margin", new Integer(pixVal(13.5849F))}, {"index.cell.height", new Integer(pixVal(61.1321F))}, {"index.cell.xor.insets", new Insets(pixVal(1.02F), pixVal(6.7925F), pixVal(1.02F), pixVal(6.7925F))},
            {"index.cell.separator.thickness", new Integer(pixVal(0.68F))}, {"index.cell.line.spacing", new Integer(pixVal(3.3962F))}
        };
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
