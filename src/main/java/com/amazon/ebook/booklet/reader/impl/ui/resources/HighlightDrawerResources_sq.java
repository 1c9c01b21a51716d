/*
 * Defines the highlight drawer's colours, font family and style, a size list, two message formats
 * and pixel spacings by filling the inherited CONTENTS_DEFAULT table in the constructor; the three
 * per-resolution tables stay empty. The formats are built once here as MessageFormat objects, so
 * callers receive a formatter rather than a pattern string.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

/**
 * Formatted resources for the highlight drawer.
 */
public class HighlightDrawerResources_sq extends KindleResourceBundle
{
  public HighlightDrawerResources_sq()
  {
    // font.sizes has 14 non-decreasing entries, valid at indices 0 to 13. num.others.format
    // chooses its branch from argument 0 (=0, one, other) and places argument 1 before it.
    CONTENTS_DEFAULT = new Object[][] {
        {"highlight.color",KindleColor.darkGray},
        {"font.family", "54347\u300cd\u00ed\u00e2l\u00f5g\u300d"},
        {"font.style", new Integer(Font.PLAIN)},
        {"font.sizes", new int [] {
              5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 }},
        {"num.highlighters.format", new MessageFormat("16897\u300c{0} h\u00eeghl\u00efght\u00ebrs\u300d") },
        {"num.others.format", new MessageFormat("36545\u300c{1}, {0,plural,=0 {no others} one {1 other} other {{0,number,integer} others}}\u300d") },
        {"text.color", KindleColor.darkGray},
        {"highlight.vertical.padding", new Integer(pixVal(1.02f))},
        {"highlight.height", new Integer(pixVal(0.34f))},
        {"highlight.dash.width", new Integer(pixVal(1.36f))},
        {"highlight.space.width", new Integer(pixVal(1.36f))},
        {"highlight.bounds.padding", new Integer(pixVal(2.4f))},
        {"text.padding", new Integer(pixVal(1.02f))},
        {"right.margin", new Integer(pixVal(13.58f))}
     };

    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
