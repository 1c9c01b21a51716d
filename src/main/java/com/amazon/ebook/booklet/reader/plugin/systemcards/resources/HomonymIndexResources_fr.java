/*
 * Supplies French values for a dictionary results index: result count limits, a title pattern,
 * joiner strings, a button label, and cell layout values such as font, margins, insets, height and
 * separator thickness. The constructor fills the inherited tables, so these values exist only once
 * an instance is built. Each measurement passes through the inherited pixVal before it is wrapped
 * in a Border, Insets or Integer.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_fr extends KindleResourceBundle
{

    public HomonymIndexResources_fr()
    {
        // Each row is a two-element key/value pair. Insets takes int arguments, so pixVal returns
        // an int here, and the Integer entries box that int. The title pattern uses MessageFormat
        // syntax and shows its one argument as a whole number.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "index.results.max", new Integer(25)
            }, new Object[] {
                "index.results.total.max", new Integer(50)
            }, new Object[] {
                "index.title.margins", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(12.9057F), pixVal(0.0F), pixVal(12.9057F))
            }, new Object[] {
                "index.title.pattern", "Résultats du dictionnaire ({0,number,integer})"
            }, new Object[] {
                "index.item.dictionary.joiners", new String[] {
                    "\267", "\u2010"
                }
            }, new Object[] {
                "index.button.label", "Tous"
            }, new Object[] {
                "index.results.index.max", new Integer(25)
            }, new Object[] {
                "index.results.total", new Integer(50)
            }, new Object[] {
                "index.cell.font.family", "dialog"
            }, new Object[] {
                "index.cell.font.size", new Integer(8)
            }, new Object[] {
                "index.cell.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(10.1887F))
            }, new Object[] {
                "index.cell.text.margins", new Insets(pixVal(5.0943F), pixVal(22.0755F), pixVal(2.717F), pixVal(0.0F))
            }, new Object[] {
                "index.cell.title.margin", new Integer(pixVal(13.5849F))
            }, new Object[] {
                "index.cell.height", new Integer(pixVal(61.1321F))
            }, new Object[] {
                "index.cell.xor.insets", new Insets(pixVal(1.02F), pixVal(6.7925F), pixVal(1.02F), pixVal(6.7925F))
            }, new Object[] {
                "index.cell.separator.thickness", new Integer(pixVal(0.68F))
            }, new Object[] {
                "index.cell.line.spacing", new Integer(pixVal(0.6792F))
            }
        });
        // The three resolution-named tables are set to empty arrays, so this bundle gives no key a
        // resolution-specific value.
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
