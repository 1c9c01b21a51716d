/*
 * Supplies Portuguese text, counts, borders, insets and sizes for a dictionary results index,
 * keyed by string, by filling the inherited content tables when the bundle is constructed. Most
 * geometry goes through pixVal, whose int result is boxed as an Integer or passed to the Swing
 * border and AWT Insets constructors. Only the default table gets entries; the three size-named
 * tables are set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_pt extends KindleResourceBundle
{
    public HomonymIndexResources_pt()
    {
        // Each row pairs a key with a value whose type varies (Integer, String, String array,
        // Border, Insets), so callers must cast according to the key. The title pattern uses
        // MessageFormat syntax, so a count of 7 formats as "Resultados do dicionário (7)".
        CONTENTS_DEFAULT = new Object[][] {
            { "index.results.max", 
              new Integer(25) }, 
            { "index.results.total.max", 
              new Integer(50) }, 
            { "index.title.margins", 
              BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(12.9057f), 
                                            pixVal(0.0f), pixVal(12.9057f)) }, 
            { "index.title.pattern", 
              "Resultados do dicion\u00E1rio ({0,number,integer})" }, 
            { "index.item.dictionary.joiners", 
              new String[] { "\u00B7", "\u2010" } }, 
            { "index.button.label", 
              "Tudo" }, 
            { "index.results.index.max", 
              new Integer(25) }, 
            { "index.results.total", 
              new Integer(50) }, 
            { "index.cell.font.family", 
              "dialog" }, 
            { "index.cell.font.size", 
              new Integer(8) }, 
            { "index.cell.icon.border", 
              BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), 
                                            pixVal(0.0f), pixVal(10.1887f)) }, 
            { "index.cell.text.margins", new Insets(
             pixVal(5.0943f), pixVal(22.0755f), pixVal(2.717f), pixVal(0.0f)) }, 
            { "index.cell.title.margin", 
              new Integer(pixVal(13.5849f)) }, 
            { "index.cell.height", 
              new Integer(pixVal(61.1321f)) }, 
            { "index.cell.xor.insets", new Insets(
            pixVal(1.02f), pixVal(6.7925f), pixVal(1.02f), pixVal(6.7925f)) }, 
            { "index.cell.separator.thickness", 
              new Integer(pixVal(0.68f)) }, 
            { "index.cell.line.spacing", 
              new Integer(pixVal(0.6792f)) } };
        
        // These three tables get no rows here.
        CONTENTS_600x800_167 = new Object[][] { 
        };
        
        CONTENTS_758x1024_212 = new Object[][] { 
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
