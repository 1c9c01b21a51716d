/*
 * Fills the UK-English tables for the newspaper article title widget: shared gesture names and
 * background colour, then a title font, widget widths and margins for each DPI.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

public class ArticleTitleWidgetResources_en_GB
  extends KindleResourceBundle
{
  public ArticleTitleWidgetResources_en_GB()
  {
    CONTENTS_DEFAULT = new Object[][] { { "event.gesture.tap", "tap" }, { "color.background", Color.white }, { "event.gesture.flick_north", "north" }, { "event.gesture.flick_south", "south" } };
    

    // Portrait width is slightly wider than landscape, 270 against 267, and the right margin is
    // about twice the other margins.
    CONTENTS_DPI_167 = new Object[][] { { "section.title.font", FontCache.getInstance().getFont("Caecilia Regular", 0, 8) }, { "widget.portrait.width", new Integer(270) }, { "widget.landscape.width", new Integer(267) }, { "margin.left", new Integer(16) }, { "margin.right", new Integer(31) }, { "margin.bottom", new Integer(16) }, { "margin.top", new Integer(16) } };
    


    // Uses a different font family and scales sizes by about 1.27, so 270 becomes 341 and 16
    // becomes 20.
    CONTENTS_DPI_212 = new Object[][] { { "section.title.font", FontCache.getInstance().getFont("Palatino", 0, 8) }, { "widget.portrait.width", new Integer(341) }, { "widget.landscape.width", new Integer(339) }, { "margin.left", new Integer(20) }, { "margin.right", new Integer(40) }, { "margin.bottom", new Integer(20) }, { "margin.top", new Integer(20) } };
  }
}
