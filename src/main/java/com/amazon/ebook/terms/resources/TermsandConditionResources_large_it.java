/*
 * Supplies a single Italian resource for the large variant, the done-button border. It wraps the
 * same pixVal padding as the regular bundle's entry inside a black line, and that line's width of
 * 2 is not passed through pixVal.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class TermsandConditionResources_large_it extends KindleResourceBundle
{
  public TermsandConditionResources_large_it()
  {
    this.CONTENTS_DEFAULT = new Object[][] { { "Termsdialog.commandbar.doneButton.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.47F), pixVal(7.19F), pixVal(6.48F), pixVal(7.19F))) } };
  }
}
