/*
 * Supplies the Dutch values for the dictionary homonym index: result limits, a title pattern, a
 * button label, cell font settings and the borders, insets and pixel sizes that lay out index
 * cells. All of them go into the default table when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class HomonymIndexResources_nl extends KindleResourceBundle
{
  /** Constructor */
  public HomonymIndexResources_nl()
  {
    // pixVal results feed int parameters of createEmptyBorder, Insets and Integer. Borders and
    // insets both list top, left, bottom, right, so the title margin pads only the two sides. The
    // title pattern uses MessageFormat syntax and formats argument 0 as an integer, so 12 gives
    // Woordenboekresultaten (12).
    CONTENTS_DEFAULT = 
      new Object[][]
      {
        // Constants.
        { "index.results.max", new Integer(25) },
            
        { "index.results.total.max", new Integer(50) },

        { "index.title.margins",
          BorderFactory.createEmptyBorder(
          pixVal(0.00f), pixVal(12.9057f), pixVal(0.00f), pixVal(12.9057f)) },

        { "index.title.pattern", "Woordenboekresultaten ({0,number,integer})" }, 
        { "index.item.dictionary.joiners", new String[] { "\u00b7", "\u2010" } },
        { "index.button.label", "Alles" },
        { "index.results.index.max", new Integer( 25 ) },
        { "index.results.total", new Integer( 50 ) },
        { "index.cell.font.family", "dialog" },
        { "index.cell.font.size", new Integer( 8 ) },

        { "index.cell.icon.border",
          BorderFactory.createEmptyBorder(
          pixVal(0.00f), pixVal(0.00f), pixVal(0.00f), pixVal(10.1887f)) },

        { "index.cell.text.margins",
          new Insets(
          pixVal(5.0943f), pixVal(22.0755f), pixVal(2.7170f), pixVal(0.00f)) },

        { "index.cell.title.margin", new Integer(pixVal(13.5849f)) },
        { "index.cell.height", new Integer(pixVal(61.1321f)) },

        { "index.cell.xor.insets",
          new Insets(pixVal(1.0200f),pixVal(6.7925f),pixVal(1.0200f),pixVal(6.7925f)) },

        { "index.cell.separator.thickness", new Integer(pixVal(0.6800f)) },
        { "index.cell.line.spacing", new Integer(pixVal(0.6792f)) },
      };

    // Each of these tables has zero rows, so no entry here differs by screen resolution.
    CONTENTS_600x800_167 = new Object[ 0 ][];
    CONTENTS_758x1024_212 = new Object[ 0 ][];
    CONTENTS_1072x1448_300 = new Object[ 0 ][];
  }
}
