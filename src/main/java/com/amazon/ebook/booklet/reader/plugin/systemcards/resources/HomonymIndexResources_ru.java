/*
 * Supplies Russian text and layout values for a dictionary homonym index list: result limits, a
 * title pattern, a pair of joiner characters, a button label, and cell font, border, margin,
 * height and spacing settings. Every entry sits in the inherited default table, which is filled in
 * the constructor. The three resolution tables are set to empty arrays, so the shown entries are
 * all defaults.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_ru extends KindleResourceBundle
{
    public HomonymIndexResources_ru()
    {
    	// Borders, Insets and Integer sizes are built here, once per bundle instance, from pixVal
    	// results. The title pattern uses MessageFormat syntax: argument 0 is formatted as an
    	// integer, so 12 gives "Результаты словаря (12)".
    	CONTENTS_DEFAULT = new Object[][] {
                { "index.results.max", new Integer(25) },
                { "index.results.total.max", new Integer(50) },
                { "index.title.margins",
                BorderFactory.createEmptyBorder(pixVal(0f), pixVal(12.9057f), pixVal(0f), pixVal(12.9057f)) },
        		{ "index.title.pattern", "Результаты словаря ({0,number,integer})" },
                { "index.item.dictionary.joiners", new String[] { "\u00b7", "\u2010" } },

                { "index.button.label", "Все" },

                { "index.results.index.max", new Integer(25) },
                { "index.results.total", new Integer(50) },

                { "index.cell.font.family", "dialog" },
               	{ "index.cell.font.size", new Integer(8) },
                { "index.cell.icon.border",
                BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(10.1887f)) },
               	{ "index.cell.text.margins", new Insets(pixVal(5.0943f), pixVal(22.0755f), pixVal(2.717f), pixVal(0f)) },
               	{ "index.cell.title.margin", new Integer(pixVal(13.5849f)) },
               	{ "index.cell.height", new Integer(pixVal(61.1321f)) },
               	{ "index.cell.xor.insets", new Insets(pixVal(1.02f), pixVal(6.7925f), pixVal(1.02f), pixVal(6.7925f)) },
               	{ "index.cell.separator.thickness", new Integer(pixVal(0.68f)) },
               	{ "index.cell.line.spacing", new Integer(pixVal(0.6792f)) }
    	};

    	// Left empty, so this class supplies no entries for this resolution.
    	CONTENTS_600x800_167 = new Object[][] {
    	};
    	
    	// Left empty like the other resolution tables.
    	CONTENTS_758x1024_212 = new Object[][] {
    	};
    	
    	// Left empty; only the default table carries values here.
    	CONTENTS_1072x1448_300 = new Object[][] {
    	};
    }
}
