/*
 * Supplies the British English layout for the Pinyin difficulty control: a dialog with a slider
 * labelled fewer and more above a hide/show widget, plus a first-use panel with explanatory text
 * and a small square button. The dialog and the first-use panel each have separate portrait and
 * landscape rectangles. The slider and widget constraints both take column 0 with weight 1 and
 * fill both ways, the slider in row 0 and the widget in row 1, so they stack and share space
 * evenly. In the panel, the button sits in row 0 at the north-east corner with zero weight and no
 * fill, and the text fills row 1. Every entry lives in the default table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 Instances of PinyinDifficultyControlResources_en_GB contain
 the resources used by the Pinyin difficulty control.
 */
public class PinyinDifficultyControlResources_en_GB extends KindleResourceBundle
{

  /**
   * Before pixVal, the first-use rectangles line up their right edge with the dialog's. In
   * portrait, 90.23 plus 153.65 gives 243.88, and 13.4 plus 230.48 gives the same. In landscape,
   * 180.47 plus 153.65 and 13.4 plus 320.72 both give 334.12. Each panel shares its dialog's top,
   * 250.4 in portrait and 159.4 in landscape, and is 85.2 tall against the dialog's 80.2. Changing
   * one rectangle without the other breaks this alignment. The slider and first-use text use a
   * 9-point plain font, and the widget buttons use 8-point plain and bold.
   */
  public PinyinDifficultyControlResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0), pixVal(6.8f),pixVal(0))},
      {"dialog.portrait.bounds", new Rectangle(pixVal(13.4f), pixVal(250.4f), 
                                               pixVal(230.48f), pixVal(80.2f))},
      {"dialog.landscape.bounds", new Rectangle(pixVal(13.4f), pixVal(159.4f), 
                                                pixVal(320.72f), pixVal(80.2f))}, 
      {"slider.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"slider.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(7.2f), pixVal(0),pixVal(7.2f))},
      {"slider.fewer.label", "Fewer Pinyin"},
      {"slider.more.label", "More Pinyin"},
      {"slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1,
                                                                                  1, 1,
                                                                                  GridBagConstraints.CENTER,
                                                                                  GridBagConstraints.BOTH,
                                                                                  new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                                                  0, 0)},
      {"widget.hide.label", "Hide"}, 
      {"widget.show.label", "Show"},
      {"widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), 
                                                               pixVal(2.4f), pixVal(4.8f))},
      {"widget.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"widget.button.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      {"widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1,
                                                                                  1, 1,
                                                                                  GridBagConstraints.CENTER,
                                                                                  GridBagConstraints.BOTH,
                                                                                  new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                                                  0, 0)},
      {"ftux.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"ftux.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(7.2f), pixVal(0), pixVal(7.2f))},
      {"ftux.portrait.bounds", new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), 
                                             pixVal(85.2f))}, 
      {"ftux.landscape.bounds", new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f),
                                              pixVal(85.2f))},
      {"ftux.text", "Tap on Pinyin and use the slider to adjust how many hints you see."},
      {"ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1,
                                                                              1, 1,
                                                                              GridBagConstraints.CENTER,
                                                                              GridBagConstraints.BOTH,
                                                                              new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                                              0, 0)},
      {"ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f))},
      {"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1,
                                                                                0, 0,
                                                                                GridBagConstraints.NORTHEAST,
                                                                                GridBagConstraints.NONE,
                                                                                new Insets(pixVal(0), pixVal(0), pixVal(0), pixVal(0)),
                                                                                0, 0)},
      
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
