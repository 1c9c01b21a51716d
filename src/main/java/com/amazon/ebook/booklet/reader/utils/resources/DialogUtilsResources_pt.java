/*
 * Supplies Portuguese dialog resources as key-to-value pairs: back and menu button icons, borders,
 * label, font and sizes, close button colors, and arrowhead dimensions. All pairs are set in the
 * constructor into tables inherited from KindleResourceBundle, with sizes computed through its
 * pixVal method.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class DialogUtilsResources_pt extends KindleResourceBundle {
  /**
   * Fills the tables at construction, so every instance carries the same entries.
   */
  public DialogUtilsResources_pt() {
    // Empty borders take top, left, bottom and right in that order, so the back title gets only
    // left padding and the menu icon only right padding; the menu font size 7 is passed as is, not
    // through pixVal.
    super.CONTENTS_DEFAULT = new Object[][] {
        {"button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"}, 
        {"button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
        {
            "button.back.title.border.inner", 
            BorderFactory.createEmptyBorder(
                pixVal(0.0f),
                pixVal(1.02f),
                pixVal(0.0f), 
                pixVal(0.0f))
        },
        {
            "button.back.title.border.outer", 
            new FragmentBorder(
                KindleColor.black, 
                FragmentBorder.BOTTOM, 
                pixVal(1.02f))
        },
        {
          "button.back.label.accessibility", "voltar"
        },
        {
          "button.menu.label", "opções"
        },
        {
          "button.menu.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
        },
        { "button.menu.icon.width", new Integer(pixVal(6.7925f))},
        { "button.menu.icon.height", new Integer(pixVal(6.7925f))},
        {
            "button.menu.icon.border", 
            BorderFactory.createEmptyBorder(
                pixVal(0.0f), 
                pixVal(0.0f), 
                pixVal(0.0f), 
                pixVal(13.6f))
        },
        {
            "button.menu.size", 
            new Dimension(
                pixVal(26.21f), 
                pixVal(21.77f))
        },
        {
            "button.close.color.background", 
            KindleColor.white
        },
        {
            "button.close.color.foreground",
            KindleColor.black
        },
        { "arrowhead.width.default", new Integer(pixVal(6.79f))},
        { "arrowhead.height.default", new Integer(pixVal(6.79f))},
        { "arrowhead.xor.gap", new Integer(pixVal(5.30f))}
      };
    // The three resolution-keyed tables hold no pairs here, so only the default table supplies
    // entries from this bundle.
    super.CONTENTS_1072x1448_300 = new Object[][] {
      
    };
    super.CONTENTS_758x1024_212 = new Object[][] {
      
    };
    super.CONTENTS_600x800_167 = new Object[][] {
      
    };
  }
}
