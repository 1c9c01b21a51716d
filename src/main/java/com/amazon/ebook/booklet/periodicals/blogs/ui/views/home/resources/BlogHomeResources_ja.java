/*
 * Supplies layout, colour, gesture and footer-text settings for the blog home page in the Japanese
 * resource bundle. The constructor fills three key/value tables, where each row is a key followed
 * by its value. CONTENTS_DEFAULT holds values that do not depend on screen density.
 * CONTENTS_DPI_167 and CONTENTS_DPI_212 hold the same pixel keys for two densities. The 212 values
 * are roughly 212/167 of the 167 ones, so 16 becomes 20, 31 becomes 40 and 98 becomes 125.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.text.MessageFormat;

public class BlogHomeResources_ja extends KindleResourceBundle {
    public BlogHomeResources_ja() {
        // The footer choice format switches on argument 0. Zero (or less) picks the single form,
        // which shows {1} out of {3}. Any positive value picks the range form, {1} - {2} out of
        // {3}. For example, arguments (0, 5, 5, 20) give "5 / 20" after the label, and (1, 5, 8,
        // 20) give "5 - 8 / 20". Horizontal flicks map previous to east and next to west; the
        // vertical pair uses south and north.
        this.CONTENTS_DEFAULT = new Object[][]{{"color.background", Color.white}, {"portrait.rows", new Integer(4)}, {"portrait.columns", new Integer(2)}, {"landscape.rows", new Integer(6)}, {"landscape.columns", new Integer(2)}, {"footer.sectionInfo.text", new MessageFormat("{0,choice,0# \u8a18\u4e8b {1,number,integer} / {3,number,integer}|0< \u8a18\u4e8b {1,number,integer} - {2,number,integer} / {3,number,integer}}")}, {"masthead.span.column", new Integer(2)}, {"separator.vertical.color", KindleColor.black}, {"separator.horizontal.color", KindleColor.black}, new Object[]{"event.gesture.previous", "east"}, new Object[]{"event.gesture.next", "west"}, new Object[]{"event.gesture.previous.vertical", "south"}, new Object[]{"event.gesture.next.vertical", "north"}, new Object[]{"event.gesture.tap", "tap"}, new Object[]{"first.widget.size.ratio", new Double(0.5d)}, new Object[]{"event.gesture.tap", "tap"}, new Object[]{"span.row.landscape.first.page.first.widget", new Integer(6)}, new Object[]{"span.column.landscape.first.page.first.widget", new Integer(1)}, new Object[]{"span.row.portrait.first.page.widget.all", new Integer(2)}, new Object[]{"span.column.portrait.first.page.widget.all", new Integer(1)}, new Object[]{"span.row.landscape.page.all", new Integer(2)}, new Object[]{"span.column.landscape.page.all", new Integer(1)}, new Object[]{"pause.long", ". "}};
        // Insets are ordered top, left, bottom, right. Right-column widgets therefore get 16 on
        // their left and bottom, and left-column widgets get 16 on their bottom and right. This
        // matches the 8 + 8 padding on either side of the vertical separator.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"footer.height", new Integer(39)}, new Object[]{"margin.left", new Integer(31)}, new Object[]{"margin.right", new Integer(31)}, new Object[]{"masthead.height", new Integer(98)}, new Object[]{"masthead.image.height", new Integer(55)}, new Object[]{"separator.vertical.first.thickness", new Integer(1)}, new Object[]{"separator.vertical.padding.top", new Integer(16)}, new Object[]{"separator.vertical.padding.bottom", new Integer(16)}, new Object[]{"separator.vertical.padding.left", new Integer(8)}, new Object[]{"separator.vertical.padding.right", new Integer(8)}, new Object[]{"widget.right.padding.insets", new Insets(0, 16, 16, 0)}, new Object[]{"widget.left.padding.insets", new Insets(0, 0, 16, 16)}, new Object[]{"widget.internal.vertical.padding", new Integer(16)}, new Object[]{"widget.internal.horizontal.padding", new Integer(16)}, new Object[]{"separator.horizontal.first.thickness", new Integer(1)}};
        // Same keys as the 167 table, scaled: paddings of 16 become 20, separator side paddings of
        // 8 become 10, and the footer grows from 39 to 50.
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"footer.height", new Integer(50)}, new Object[]{"margin.left", new Integer(40)}, new Object[]{"margin.right", new Integer(40)}, new Object[]{"masthead.height", new Integer(125)}, new Object[]{"masthead.image.height", new Integer(70)}, new Object[]{"separator.vertical.first.thickness", new Integer(1)}, new Object[]{"separator.vertical.padding.top", new Integer(20)}, new Object[]{"separator.vertical.padding.bottom", new Integer(20)}, new Object[]{"separator.vertical.padding.left", new Integer(10)}, new Object[]{"separator.vertical.padding.right", new Integer(10)}, new Object[]{"widget.right.padding.insets", new Insets(0, 20, 20, 0)}, new Object[]{"widget.left.padding.insets", new Insets(0, 0, 20, 20)}, new Object[]{"widget.internal.vertical.padding", new Integer(20)}, new Object[]{"widget.internal.horizontal.padding", new Integer(20)}, new Object[]{"separator.horizontal.first.thickness", new Integer(1)}};
    }
}
