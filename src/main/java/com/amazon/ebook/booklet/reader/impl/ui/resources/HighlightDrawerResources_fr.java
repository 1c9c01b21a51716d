/*
 * Supplies French values for a highlight drawer: colors, font settings, message formats and pixel
 * sizes, all held in a default table, with three further tables left empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_fr extends KindleResourceBundle {
  /**
   * Fills the content tables inherited from the base bundle; each row pairs a string key with its
   * value.
   */
  public HighlightDrawerResources_fr() {
    // In num.others.format, {0} is a count that picks the plural form and {1} leads the text:
    // arguments (5, "X") give "X, 5 autres", and (0, "X") give "X, aucun autre".
    CONTENTS_DEFAULT = new Object[][] {
        {"highlight.color", KindleColor.darkGray},
        {"font.family", "dialog"},
        {"font.style", new Integer(Font.PLAIN)},
        {"font.sizes", new int[] {5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13}},
        {"num.highlighters.format", new MessageFormat("{0} personnes")},
        {"num.others.format", new MessageFormat("{1}, {0,plural,=0 {aucun autre} one {1 autre} other {{0,number,integer} autres}}")},
        {"text.color", KindleColor.darkGray},
        {"highlight.vertical.padding", new Integer(pixVal(1.02f))},
        {"highlight.height", new Integer(pixVal(0.34f))},
        {"highlight.dash.width", new Integer(pixVal(1.36f))},
        {"highlight.space.width", new Integer(pixVal(1.36f))},
        {"highlight.bounds.padding", new Integer(pixVal(2.4f))},
        {"text.padding", new Integer(pixVal(1.02f))},
        {"right.margin", new Integer(pixVal(13.58f))},
    };

    // This table and the two below hold no entries.
    CONTENTS_600x800_167 = new Object[][]{

    };

    CONTENTS_758x1024_212 = new Object[][]{

    };

    CONTENTS_1072x1448_300 = new Object[][]{

    };
  }
}
