/*
 * Builds the British English strings, fonts, borders, sizes and grid-bag constraints for gloss
 * dialogs. These cover a yes/no widget with a separator between its two labels, and buttons
 * labelled back, more, other meanings and use. Every entry goes into the default table, and the
 * three screen-size tables stay empty. Measures pass through pixVal, inherited from
 * KindleResourceBundle, which yields the int values that Integer, Insets and the empty borders
 * need.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 Instances of GlossDialogUtilResources_en_GB contain
 resources used by gloss dialogs.
 */
public class GlossDialogUtilResources_en_GB extends KindleResourceBundle
{

  public GlossDialogUtilResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"widget.height", new java.lang.Integer(pixVal(16.24f))},
      {"widget.width", new java.lang.Integer(pixVal(32.48f))},
      {"widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
      {"widget.border", BorderFactory.createEmptyBorder(pixVal(6.67f), pixVal(0), pixVal(6.67f),pixVal(0))},
      {"widget.yes.label", "Yes"},  
      {"widget.yes.label.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(4.52f), pixVal(0), pixVal(4.52f))},  
      {"widget.no.label", "No"},
      {"widget.no.label.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(4.52f), pixVal(0), pixVal(4.52f))},  
      {"widget.separator.thickness", new java.lang.Integer(pixVal(.96f))},
      {"widget.yes.label.constraints", 
        KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 
                                                      0.9d, 1.0d, 
                                                      GridBagConstraints.EAST, 
                                                      GridBagConstraints.BOTH, 
                                                      new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                      0, 0)},  
      {"widget.separator.constraints", 
        KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 
                                                      0.1d, 1.0d, 
                                                      GridBagConstraints.CENTER, 
                                                      GridBagConstraints.VERTICAL, 
                                                      new Insets(pixVal(2.52f), pixVal(0), pixVal(2.52f), pixVal(0)),
                                                      0, 0)},
      {"widget.no.label.constraints", 
        KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 
                                                      0.9d, 1.0d, 
                                                      GridBagConstraints.WEST, 
                                                      GridBagConstraints.BOTH, 
                                                      new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                      0, 0)},
      {"button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"button.option.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"button.option.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      {"button.height", new java.lang.Integer(pixVal(21.22f))},
      {"button.icon.size", new java.lang.Integer(pixVal(5.24f))},
      {"button.back.label", "\u25C0 Back"},
      {"button.more.label", "More \u25B6"},
      {"button.other.label", "Other Meanings \u25B6"},
      {"button.use.label", "Use This Meaning"},
      {"button.xor.insets", new java.awt.Insets(pixVal(0), pixVal(6.8f), pixVal(0), pixVal(6.8f))},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };
  }

}
