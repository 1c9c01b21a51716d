/*
 * Supplies the dialog's layout values: the strip height, a top rule on the dialog, an underline
 * under each label, and padding for both panels.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.agui.swing.KindleColor;
import com.amazon.kindle.util.KindleResourceBundle2;

import javax.swing.BorderFactory;

public class BackButtonLayoutResources
  extends KindleResourceBundle2
{
  public BackButtonLayoutResources()
  {
    // Sizes pass through pixVal; matte and empty borders take top, left, bottom and right in that
    // order, so each panel gets 12 left and right and 6 bottom.
    this.CONTENTS_DEFAULT = new Object[][] { { "backbutton.dialog.height", new Integer(pixVal(20.0F)) }, { "backbutton.dialog.border", BorderFactory.createMatteBorder(pixVal(1.0F), 0, 0, 0, KindleColor.BLACK) }, { "backbutton.label.border", BorderFactory.createMatteBorder(0, 0, pixVal(1.0F), 0, KindleColor.BLACK) }, { "backbutton.west.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(6.0F), pixVal(12.0F)) }, { "backbutton.east.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(6.0F), pixVal(12.0F)) } };
  }
}
