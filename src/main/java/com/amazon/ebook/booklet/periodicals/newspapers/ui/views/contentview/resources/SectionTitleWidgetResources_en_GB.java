/*
 * Fills the UK-English tables for the newspaper section title widget: shared background, opacity,
 * tap gesture and separator colour, then, for each DPI, fonts for normal and selected titles,
 * height, margins and selected border thickness.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

public class SectionTitleWidgetResources_en_GB
  extends KindleResourceBundle
{
  public SectionTitleWidgetResources_en_GB()
  {
    CONTENTS_DEFAULT = new Object[][] { { "color.background", Color.white }, { "property.opaque", new Boolean(false) }, { "event.gesture.tap", "tap" }, { "separator.horizontal.color", KindleColor.black } };
    

    // At 167 DPI the normal and selected titles use different family names, SansSerif and Sans;
    // the left margin of 31 is about twice the right one, and the top and bottom margins are zero.
    CONTENTS_DPI_167 = new Object[][] { { "section.title.font", FontCache.getInstance().getFont("SansSerif", 0, 9) }, { "section.title.selected.font", FontCache.getInstance().getFont("Sans", 1, 9) }, { "widget.height", new Integer(64) }, { "margin.left", new Integer(31) }, { "margin.right", new Integer(16) }, { "margin.bottom", new Integer(0) }, { "margin.top", new Integer(0) }, { "separator.selected.border.thickness", new Integer(2) } };
    



    // Both titles use Futura here, and sizes scale by about 1.27, as 64 to 81 and 31 to 40.
    CONTENTS_DPI_212 = new Object[][] { { "section.title.font", FontCache.getInstance().getFont("Futura", 0, 9) }, { "section.title.selected.font", FontCache.getInstance().getFont("Futura", 1, 9) }, { "widget.height", new Integer(81) }, { "margin.left", new Integer(40) }, { "margin.right", new Integer(20) }, { "margin.bottom", new Integer(0) }, { "margin.top", new Integer(0) }, { "separator.selected.border.thickness", new Integer(2) } };
  }
}
