/*
 * Supplies the magazine home view's UK-English settings by filling three inherited tables in the
 * constructor: shared values, then layout sizes for 167 and 212 DPI. The shared table sets a
 * two-by-two grid in portrait and one row of two in landscape.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

public class MagazineHomeResources_en_GB
  extends KindleResourceBundle
{
  public MagazineHomeResources_en_GB()
  {
    // In the plural pattern, argument 0 picks the branch, 1 and 2 are the first and last section
    // shown, and 3 is the total; 2, 3, 4, 9 yields Sections 3 - 4 of 9, and 0 yields empty text.
    CONTENTS_DEFAULT = new Object[][] { { "color.background", Color.white }, { "portrait.rows", new Integer(2) }, { "portrait.columns", new Integer(2) }, { "landscape.rows", new Integer(1) }, { "landscape.columns", new Integer(2) }, { "separator.vertical.color", KindleColor.black }, { "event.gesture.previous", "east" }, { "event.gesture.next", "west" }, { "event.gesture.previous.vertical", "south" }, { "event.gesture.next.vertical", "north" }, { "event.gesture.tap", "tap" }, { "footer.sectionInfo.text", new MessageFormat("{0,plural,=0 {} one {Section {1,number,integer} of {3,number,integer}} other {Sections {1,number,integer} - {2,number,integer} of {3,number,integer}}}") }, { "pause.long", ". " } };
    
    // Insets read top, left, bottom, right, so right-hand widgets get 16 on the left and bottom,
    // and left-hand widgets get 16 on the bottom and right.
    CONTENTS_DPI_167 = new Object[][] { { "margin.left", new Integer(31) }, { "margin.right", new Integer(31) }, { "footer.height", new Integer(39) }, { "masthead.height", new Integer(98) }, { "masthead.image.height", new Integer(55) }, { "masthead.span.column", new Integer(2) }, { "separator.vertical.thickness", new Integer(1) }, { "separator.vertical.padding.horizontal", new Integer(16) }, { "separator.vertical.padding.vertical", new Integer(16) }, { "widget.internal.padding", new Integer(16) }, { "widget.right.padding.insets", new Insets(0, 16, 16, 0) }, { "widget.left.padding.insets", new Insets(0, 0, 16, 16) } };
    

    // These are the 167 DPI sizes scaled by about 212/167, as 31 to 40 and 16 to 20, while
    // thickness and column span stay fixed.
    CONTENTS_DPI_212 = new Object[][] { { "margin.left", new Integer(40) }, { "margin.right", new Integer(40) }, { "footer.height", new Integer(50) }, { "masthead.height", new Integer(125) }, { "masthead.image.height", new Integer(70) }, { "masthead.span.column", new Integer(2) }, { "separator.vertical.thickness", new Integer(1) }, { "separator.vertical.padding.horizontal", new Integer(20) }, { "separator.vertical.padding.vertical", new Integer(20) }, { "widget.internal.padding", new Integer(20) }, { "widget.right.padding.insets", new Insets(0, 20, 20, 0) }, { "widget.left.padding.insets", new Insets(0, 0, 20, 20) } };
  }
}
