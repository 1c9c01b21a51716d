/*
 * Supplies the Italian values for a dictionary result index: count limits, a title pattern, a
 * button label, joiner strings, and the font, margins, borders and sizes of each result cell. The
 * constructor fills the inherited CONTENTS_DEFAULT table with key/value rows. It also sets three
 * resolution-named tables to empty arrays, so all of this bundle's rows sit in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_it extends KindleResourceBundle
{
    public HomonymIndexResources_it()
    {
        // Each size passes a float through pixVal, whose int result is what Insets and the Integer
        // constructor accept. Borders and Insets take top, left, bottom, right in that order, so
        // the title margins put equal space at left and right and none above or below. The title
        // pattern uses MessageFormat syntax: formatting it with 12 gives "Risultati dizionario
        // (12)".
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "index.results.max", new Integer(25)
            }, {
                "index.results.total.max", new Integer(50)
            }, {
                "index.title.margins", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(12.9057F), pixVal(0.0F), pixVal(12.9057F))
            }, {
                "index.title.pattern", "Risultati dizionario ({0,number,integer})"
            }, {
                "index.item.dictionary.joiners", new String[] {
                    "\267", "\u2010"
                }
            }, {
                "index.button.label", "Tutti"
            }, {
                "index.results.index.max", new Integer(25)
            }, {
                "index.results.total", new Integer(50)
            }, {
                "index.cell.font.family", "dialog"
            }, {
                "index.cell.font.size", new Integer(8)
            }, {
                "index.cell.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(10.1887F))
            }, {
                "index.cell.text.margins", new Insets(pixVal(5.0943F), pixVal(22.0755F), pixVal(2.717F), pixVal(0.0F))
            }, {
                "index.cell.title.margin", new Integer(pixVal(13.5849F))
            }, {
                "index.cell.height", new Integer(pixVal(61.1321F))
            }, {
                "index.cell.xor.insets", new Insets(pixVal(1.02F), pixVal(6.7925F), pixVal(1.02F), pixVal(6.7925F))
            }, {
                "index.cell.separator.thickness", new Integer(pixVal(0.68F))
            }, {
                "index.cell.line.spacing", new Integer(pixVal(0.6792F))
            }
        });
        // Zero-length arrays rather than null, so code walking these tables finds no rows instead
        // of a null reference.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
