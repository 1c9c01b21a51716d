/*
 * Holds the Chinese-locale settings for the highlight drawer: colours, the font family, style and
 * sizes, message formats for counting highlighters, and small pixVal-based paddings and dash
 * sizes. The constructor fills CONTENTS_DEFAULT and leaves all three resolution tables empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;

public class HighlightDrawerResources_zh extends KindleResourceBundle
{
  public HighlightDrawerResources_zh()
  {
    // num.others.format puts argument 1 first and then a phrase chosen by the count in argument 0.
    // An exact 0 gives the no-others wording, and 5 gives 另外 5 项. Since the one branch and the
    // other branch both produce 另外 1 项 for a count of 1, the result does not depend on which
    // branch handles it. font.sizes holds fourteen values, from 5 to 13.
    CONTENTS_DEFAULT = new Object[][] {
        { "highlight.color",       KindleColor.darkGray },
        { "font.family",           "MYing Hei S" },
        { "font.style",            Integer.valueOf( Font.PLAIN ) },
        { "font.sizes",            new int[] { 5, 5, 5, 5, 6, 6, 7, 7, 7, 10, 10, 10, 11, 13 } },
        { "num.highlighters.format", new MessageFormat( "{0} 人标注" ) },
        { "num.others.format",     new MessageFormat( "{1}, {0,plural,=0 {没有其他} one {另外 1 项} other {另外 {0,number,integer} 项}}" ) },
        { "text.color",            KindleColor.darkGray },
        { "highlight.vertical.padding",  Integer.valueOf( pixVal(1.02f) ) },
        { "highlight.height",            Integer.valueOf( pixVal(0.34f) ) },
        { "highlight.dash.width",        Integer.valueOf( pixVal(1.36f) ) },
        { "highlight.space.width",       Integer.valueOf( pixVal(1.36f) ) },
        { "highlight.bounds.padding",    Integer.valueOf( pixVal(2.4f) ) },
        { "text.padding",                Integer.valueOf( pixVal(1.02f) ) },
        { "right.margin",                Integer.valueOf( pixVal(13.58f) ) },
    };
    CONTENTS_600x800_167 = new Object[][] {
    };
    CONTENTS_758x1024_212 = new Object[][] {
    };
    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
