/*
 * Fills the UK-English tables for the newspaper content view footer, which has previous and next
 * buttons for both articles and sections, with position text between them. The shared table holds
 * the button glyph strings and the two position formats, and each DPI table holds fonts, button
 * sizes and insets for the article and section groups.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Insets;

public class ContentViewFooterResources_en_GB
  extends KindleResourceBundle
{
  public ContentViewFooterResources_en_GB()
  {
    // Both formats use one pattern: argument 0 picks the branch, 1 and 2 are the first and last
    // item shown, and 3 is the total, so 2, 5, 6, 20 gives 5 - 6 of 20.
    CONTENTS_DEFAULT = new Object[][] { { "this.property.opaque", new Boolean(false) }, { "button.previous.text", "\uF837" }, { "button.next.text", "\uF836" }, { "footer.articleInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} of {3,number,integer}} other {{1,number,integer} - {2,number,integer} of {3,number,integer}}}") }, { "footer.sectionInfo.text", new MessageFormat("{0,plural,=0 {} one {{1,number,integer} of {3,number,integer}} other {{1,number,integer} - {2,number,integer} of {3,number,integer}}}") }, { "footer.separator.color", KindleColor.black }, { "event.gesture.tap", "tap" } };
    

    // Insets read top, left, bottom, right: article buttons get 24 on the previous side and 8 on
    // the next side, section buttons the reverse, and the article and section blocks each get 31
    // on opposite edges.
    CONTENTS_DPI_167 = new Object[][] { { "button.font", FontCache.getInstance().getFont("Futura", 1, 9) }, { "footer.info.font", FontCache.getInstance().getFont("Futura", 0, 7) }, { "button.previous.dimension", new Dimension(63, 39) }, { "button.next.dimension", new Dimension(63, 39) }, { "footer.article.button.previous.inset", new Insets(0, 24, 0, 0) }, { "footer.article.button.next.inset", new Insets(0, 0, 0, 8) }, { "footer.section.button.previous.inset", new Insets(0, 8, 0, 0) }, { "footer.section.button.next.inset", new Insets(0, 0, 0, 24) }, { "footer.separator.horizontal.inset", new Integer(31) }, { "footer.widget.inset", new Insets(8, 0, 8, 0) }, { "footer.article.inset", new Insets(0, 0, 0, 31) }, { "footer.section.inset", new Insets(0, 31, 0, 0) }, { "footer.separator.thickness", new Integer(1) } };
    


















    // Same keys, with sizes scaled by about 1.27, as 63 by 39 to 80 by 50; fonts and separator
    // thickness are unchanged.
    CONTENTS_DPI_212 = new Object[][] { { "button.font", FontCache.getInstance().getFont("Futura", 1, 9) }, { "footer.info.font", FontCache.getInstance().getFont("Futura", 0, 7) }, { "button.previous.dimension", new Dimension(80, 50) }, { "button.next.dimension", new Dimension(80, 50) }, { "footer.article.button.previous.inset", new Insets(0, 30, 0, 0) }, { "footer.article.button.next.inset", new Insets(0, 0, 0, 10) }, { "footer.section.button.previous.inset", new Insets(0, 10, 0, 0) }, { "footer.section.button.next.inset", new Insets(0, 0, 0, 30) }, { "footer.separator.horizontal.inset", new Integer(40) }, { "footer.widget.inset", new Insets(10, 0, 10, 0) }, { "footer.article.inset", new Insets(0, 0, 0, 40) }, { "footer.section.inset", new Insets(0, 40, 0, 0) }, { "footer.separator.thickness", new Integer(1) } };
  }
}
