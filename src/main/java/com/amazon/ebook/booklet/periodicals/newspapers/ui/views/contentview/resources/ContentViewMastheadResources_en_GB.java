/*
 * Fills the UK-English tables for the newspaper content view masthead: a shared title font,
 * black-on-white opaque colours and the Articles and Sections labels, then title insets, margins
 * and border thickness for each DPI.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class ContentViewMastheadResources_en_GB
  extends KindleResourceBundle
{
  public ContentViewMastheadResources_en_GB()
  {
    CONTENTS_DEFAULT = new Object[][] { { "title.font", FontCache.getInstance().getFont("Dialog", 1, 11) }, { "color.background", KindleColor.white }, { "color.foreground", KindleColor.black }, { "property.opaque", new Boolean(true) }, { "footer.article.text", "Articles" }, { "footer.section.text", "Sections" }, { "border.color", KindleColor.black } };
    

    // Article titles use a left inset of 15 instead of 31, the top border is twice as thick as the
    // bottom one, and margin.none gives a named zero.
    CONTENTS_DPI_167 = new Object[][] { { "title.insets", new Insets(0, 31, 0, 31) }, { "title.article.insets", new Insets(0, 15, 0, 31) }, { "margin.left", new Integer(30) }, { "margin.right", new Integer(30) }, { "border.thickness.top", new Integer(2) }, { "border.thickness.bottom", new Integer(1) }, { "margin.none", new Integer(0) } };
    


    // Sizes scale by about 1.27, as 31 to 40 and 15 to 20, while border thickness stays 2 on top
    // and 1 on the bottom.
    CONTENTS_DPI_212 = new Object[][] { { "title.insets", new Insets(0, 40, 0, 40) }, { "title.article.insets", new Insets(0, 20, 0, 40) }, { "margin.left", new Integer(40) }, { "margin.right", new Integer(40) }, { "border.thickness.top", new Integer(2) }, { "border.thickness.bottom", new Integer(1) }, { "margin.none", new Integer(0) } };
  }
}
