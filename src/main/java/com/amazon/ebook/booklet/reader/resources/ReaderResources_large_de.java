/*
 * German text, fonts, share-button icons and spacing values for the reader's toolbar, go-to menu
 * and command bars. The constructor alone fills the inherited CONTENTS_DEFAULT array. Images come
 * from the inherited createImageIcon using the asset paths shown, every spacing value goes through
 * pixVal, and fonts use fixed point sizes from FontCache.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ReaderResources_large_de extends KindleResourceBundle
{

  /**
   * Because the entries are built in the constructor, each instance makes its own border,
   * Dimension and Integer objects and calls createImageIcon again for all three share icons.
   */
  public ReaderResources_large_de ()
  {
    // Every button border here wraps a black LineBorder two pixels thick, a fixed int that pixVal
    // does not scale, around an EmptyBorder whose padding varies by key. The standard command bar
    // has 6.955 on every side, the .ru variant 2.17 at the sides, the note editor 4.055, the
    // view-note bar none, and the go-to menu 8.64 top and bottom with 5.24 at the sides. The left
    // toolbar rigid area is zero in both dimensions, while the right one is 4.08 by 23.75.
    CONTENTS_DEFAULT = new Object[][] {
      {"reader.progressbar.font",  FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
      {"goto.menu.button.font",    FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"goto.menu.button.text",    "Gehe zu"},
      {"reader.clock.label.font",        FontCache.getInstance().getFont("dialog", Font.BOLD, 7)}, 
      {"sharing.button.text", "Teilen"},
      {"sharing.button.font",          FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
      {"sharing.dialog.button.icon",   createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")},
      {"sharing.dialog.button.icon.disabled", 
                                       createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")},
      {"sharing.dialog.button.icon.xor",       
                                       createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")},
      {"toolbar.separator.size",                new Dimension(pixVal(0.680f),pixVal(12.96f))}, 
      {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(  7.800f))}, 
      {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(  3.72f))},
      {"toolbar.panel.rigidarea.left",          new Dimension(pixVal( 0.000f),pixVal(  0.000f))},
      {"toolbar.panel.rigidarea.right",         new Dimension(pixVal( 4.080f),pixVal( 23.750f))},

      {"goto.menu.action.button.border",  new CompoundBorder(new LineBorder(KindleColor.BLACK,2), 
                                                               new EmptyBorder(pixVal(8.640f), pixVal(5.24f), pixVal(8.640f), pixVal(5.240f)))},
      {"reader.commandbar.button.border",  new CompoundBorder(new LineBorder(KindleColor.BLACK,2), 
                                                               new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f)))},
      {"reader.commandbar.button.border.ru", 
                                               new CompoundBorder
                                                               (new LineBorder(KindleColor.BLACK,2),
                                                               new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)))},
      
      {"noteeditor.commandbar.button.border",  
                                               new CompoundBorder
                                                               (new LineBorder(KindleColor.BLACK,2),
                                                               new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},
      
      {"viewnote.commandbar.button.border",  
                                               new CompoundBorder
                                                               (new LineBorder(KindleColor.BLACK,2),
                                                               new EmptyBorder(pixVal(6.955f), pixVal(0.0f), pixVal(6.955f), pixVal(0.0f)))},
   };

  }

}
