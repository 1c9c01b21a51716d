/*
 * Supplies one entry for the large Japanese variant, under the same key, commandbar.button.border,
 * that the base Japanese bundle uses: a black LineBorder of fixed width 2 (not passed through
 * pixVal) around the same pixVal padding, in place of the ThinBorder.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CorrectionsResources_large_ja extends KindleResourceBundle
{
    public CorrectionsResources_large_ja()
    {
      super();

      CONTENTS_DEFAULT = new Object[][] {
          { "commandbar.button.border", new CompoundBorder(
                  new LineBorder(KindleColor.BLACK,2),
                  new EmptyBorder(pixVal(6.955f),pixVal(4.055f),pixVal(6.955f),pixVal(4.055f)))
          }, 
      };
    }
}
