/*
 * Holds Russian-locale settings for drawing highlights and their counts: colors, a "dialog" font
 * with eight sizes, two count message formats, and lengths passed through pixVal at construction.
 * Only the default table has entries; the three resolution tables stay empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

public class HighlightDrawerResources_ru
  extends KindleResourceBundle
{
  public HighlightDrawerResources_ru()
  {
    // num.others.format puts argument {1} first, then picks a phrase by the plural category of
    // argument {0}; for example, {0}=0 takes the exact =0 branch and gives "{1}, нет других".
    CONTENTS_DEFAULT = new Object[][] { { "highlight.color", KindleColor.darkGray }, { "font.family", "dialog" }, { "font.style", Integer.valueOf(0) }, { "font.sizes", new int[] { 5, 5, 5, 5, 6, 7, 10, 13 } }, { "num.highlighters.format", new MessageFormat("{0} выделивших") }, { "num.others.format", new MessageFormat("{1}, {0,plural,=0 {нет других} one {1 другой} few {{0,number,integer} других} many {{0,number,integer} других} other {{0,number,integer} других}}") }, { "text.color", KindleColor.darkGray }, { "highlight.vertical.padding", Integer.valueOf(pixVal(1.0199999809265137F)) }, { "highlight.height", Integer.valueOf(pixVal(0.339999997615814F)) }, { "highlight.dash.width", Integer.valueOf(pixVal(1.3600000143051148F)) }, { "highlight.space.width", Integer.valueOf(pixVal(1.3600000143051148F)) }, { "highlight.bounds.padding", Integer.valueOf(pixVal(2.4000000953674316F)) }, { "text.padding", Integer.valueOf(pixVal(1.0199999809265137F)) }, { "right.margin", Integer.valueOf(pixVal(13.579999923706055F)) } };
    

    CONTENTS_600x800_167 = new Object[0][];
    


    CONTENTS_758x1024_212 = new Object[0][];
    

    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
