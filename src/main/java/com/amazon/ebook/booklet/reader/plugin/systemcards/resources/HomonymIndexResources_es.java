/*
 * Supplies Spanish values for the dictionary results index: result limits, a title pattern, joiner
 * strings, a button label, and the cell's font, margins, heights and line spacing. The constructor
 * fills CONTENTS_DEFAULT with one table, passing every layout measurement through pixVal, and
 * leaves the three resolution-specific tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_es extends KindleResourceBundle {
	
	public HomonymIndexResources_es() {
		super();
		
		// The title pattern uses MessageFormat syntax, so a count of 7 gives "Resultados de
		// diccionarios (7)". The max keys and their near-twins (index.results.index.max,
		// index.results.total) hold equal but separate Integer values, so changing one limit
		// leaves the other at 25 or 50. The font size 8 is used as given and is not passed through
		// pixVal.
		CONTENTS_DEFAULT = new Object[][] { 
				
				{ "index.results.max", 				new Integer(25) }, 
				{ "index.results.total.max", 		new Integer(50) }, 
				{ "index.title.margins", 			BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(12.9057f), pixVal(0.0f), pixVal(12.9057f)) }, 
				{ "index.title.pattern", 			"Resultados de diccionarios ({0,number,integer})" }, 
				{ "index.item.dictionary.joiners",	new String[] { "\u00b7", "\u2010" } },
				{ "index.button.label", 		  "Todo", },

				{ "index.results.index.max", 	new Integer(25) }, 
				
				{ "index.results.total", 		new Integer(50) }, 
				
				{ "index.cell.font.family", 			"dialog" }, 
				{ "index.cell.font.size", 				new Integer(8) }, 
				{ "index.cell.icon.border", 			BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(10.1887f)) }, 
				{ "index.cell.text.margins", 			new Insets			(pixVal(5.0943f), pixVal(22.0755f), pixVal(2.717f), pixVal(0.0f)) }, 
				{ "index.cell.title.margin", 			new Integer			(pixVal(13.5849f)) }, 
				{ "index.cell.height", 					new Integer			(pixVal(61.1321f)) }, 
				{ "index.cell.xor.insets", 				new Insets			(pixVal(1.02f), pixVal(6.7925f), pixVal(1.02f), pixVal(6.7925f)) }, 
				{ "index.cell.separator.thickness", 	new Integer			(pixVal(0.68f)) }, 
				{ "index.cell.line.spacing", 			new Integer			(pixVal(0.6792f)) }, 

		};
		
		// These are empty arrays, so only the default table carries entries in this bundle.
		CONTENTS_600x800_167 = new Object[][] { };
		CONTENTS_758x1024_212 = new Object[][] { };
		CONTENTS_1072x1448_300 = new Object[][] { };
	}
}
