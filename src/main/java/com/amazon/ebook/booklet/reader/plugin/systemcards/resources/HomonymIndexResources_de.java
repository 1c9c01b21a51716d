/*
 * Supplies German text, limits, fonts and pixel sizes for a list of dictionary matches as
 * key/value pairs, which the constructor writes into inherited table fields. Each size goes
 * through pixVal before it is wrapped in an Integer, Insets or empty border, so those values are
 * computed when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_de extends KindleResourceBundle {
    public HomonymIndexResources_de() {
        // The title pattern uses MessageFormat syntax, so a count of 7 fills in as the label
        // followed by (7). The title border pads only left and right, and the icon border pads
        // only the right. The entries under guiconsts repeat the 25 and 50 limits under other
        // keys, so changing one key leaves its twin unchanged.
        CONTENTS_DEFAULT =
            new Object[][] { { "index.results.max", new Integer(25)},
                             { "index.results.total.max", new Integer(50)},
                             { "index.title.margins", BorderFactory.createEmptyBorder(pixVal(0.000f), pixVal(12.9057f), pixVal(0.000f), pixVal(12.9057f))},
                             { "index.title.pattern", "W\u00F6rterbuch-Treffer ({0,number,integer})"},
                             { "index.item.dictionary.joiners", new String[] { "\u00B7", "\u2010" }},
                             { "index.button.label", "Alle"},
    			     // guiconsts
                             { "index.results.index.max", new Integer(25)},
                             { "index.results.total", new Integer(50)},
                             { "index.cell.font.family", "dialog"},
                             { "index.cell.font.size", new Integer(8)},
                             { "index.cell.icon.border", BorderFactory.createEmptyBorder(pixVal(0.000f), pixVal(0.000f), pixVal(0.000f), pixVal(10.1887f))},
                             { "index.cell.text.margins", new Insets(pixVal(5.0943f), pixVal(22.0755f), pixVal(2.7170f), pixVal(0.000f))},
                             { "index.cell.title.margin", new Integer(pixVal(13.5849f)) },
                             { "index.cell.height", new Integer(pixVal(61.1321f)) },
                             { "index.cell.xor.insets", new Insets(pixVal(1.0200f), pixVal(6.7925f), pixVal(1.0200f), pixVal(6.7925f)) },
                             { "index.cell.separator.thickness", new Integer(pixVal(0.6800f)) },
                             { "index.cell.line.spacing", new Integer(pixVal(0.6792f)) }
            };
         // The three size-named tables hold no entries.
         CONTENTS_600x800_167 =  new Object[][] { };

         CONTENTS_758x1024_212 =  new Object[][] { };

         CONTENTS_1072x1448_300 =  new Object[][] { };
    }
}
