/*
 * Builds the Spanish layout table for the back-button dialog: its height and four Swing borders,
 * each length passed through pixVal.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources_es extends KindleResourceBundle2 {
    
    public BackButtonLayoutResources_es() {
      // Matte borders take top, left, bottom and right in that order. The dialog gets a black line
      // on top and the label gets one at its bottom. West and east share identical empty insets of
      // 12 at each side and 6 below.
      CONTENTS_DEFAULT = new Object[][]
      {
          {"backbutton.dialog.height", new Integer(pixVal(20f))},
          {"backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1f), 0, 0, 0, KindleColor.BLACK)},
          {"backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1f), 0, KindleColor.BLACK)},
          {"backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12f), pixVal(6f), pixVal(12f))},
          {"backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12f), pixVal(6f), pixVal(12f))}
      };
  } 

}
