/*
 * Provides British English settings for the dictionary index results list. These are the result
 * count limits, the title pattern, two joiner strings (a middle dot and a hyphen), and the cell
 * font, margins, heights and separator sizes. The constructor fills only the inherited default
 * table, and the three resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_en_GB extends KindleResourceBundle
{
    /**
     * Creates an instance of the resource bundle.
     */
    public HomonymIndexResources_en_GB()
    {
        // index.title.pattern is a plain String in MessageFormat syntax rather than a prebuilt
        // MessageFormat, so the caller must format it; a count of 3 gives "Dictionary Results
        // (3)". The limits appear twice under different keys with the same values, 25 and 50.
        // index.cell.title.margin and index.cell.height are stored as autoboxed Integers from
        // pixVal, and the margins and the icon border are Swing empty borders.
        CONTENTS_DEFAULT = new Object[][]
                                      {
                          {"index.results.max", Integer.valueOf(25)},
                          {"index.results.total.max", Integer.valueOf(50)},
                          {"index.title.margins", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(12.9057f),pixVal(0.000f),pixVal(12.9057f))},
                          {"index.title.pattern", "Dictionary Results ({0,number,integer})"},
                          {"index.item.dictionary.joiners", new String[]{"\u00b7", "\u2010"}},
                          {"index.button.label", "All"},
                          {"index.results.index.max", Integer.valueOf(25)},
                          {"index.results.total", Integer.valueOf(50)},
                          {"index.cell.font.family", "dialog"},
                          {"index.cell.font.size", Integer.valueOf(8)},
                          {"index.cell.icon.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(0.0000f),pixVal(0.000f),pixVal(10.1887f))},
                          {"index.cell.text.margins", new Insets(pixVal(5.0943f), pixVal(22.0755f), pixVal(2.7170f), pixVal(0.000f))},
                          {"index.cell.title.margin",  pixVal(13.5849f)},
                          {"index.cell.height", pixVal(61.1321f)},
                          {"index.cell.xor.insets", new Insets(pixVal(1.02f), pixVal(6.7925f), pixVal(1.02f), pixVal(6.7925f))},
                          {"index.cell.separator.thickness", Integer.valueOf(pixVal(0.68f))},
                          {"index.cell.line.spacing", Integer.valueOf(pixVal(0.6792f))},
                      };

        CONTENTS_600x800_167 = new Object[][]
                                      {
                      };

        CONTENTS_758x1024_212 = new Object[][]
                                         {
                      };

		CONTENTS_1072x1448_300 = new Object[][]
		                                 {
		              };
	}
}
