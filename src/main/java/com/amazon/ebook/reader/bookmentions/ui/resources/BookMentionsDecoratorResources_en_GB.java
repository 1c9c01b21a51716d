/*
 * Holds the British English underline settings for book mentions: three sizes passed through
 * pixVal and one colour.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_en_GB
  extends KindleResourceBundle
{
  public BookMentionsDecoratorResources_en_GB()
  {
    this.CONTENTS_DEFAULT = new Object[][] { { "bookmentions.underline.padding", new Integer(pixVal(1.02F)) }, { "bookmentions.underline.clip.padding", new Integer(pixVal(1.5F)) }, { "bookmentions.underline.width", new Integer(pixVal(0.34F)) }, { "bookmentions.underline.color", KindleColor.GRAY_13 } };
    // Only the default table has entries, because the three resolution-named tables are set to
    // empty arrays.
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
