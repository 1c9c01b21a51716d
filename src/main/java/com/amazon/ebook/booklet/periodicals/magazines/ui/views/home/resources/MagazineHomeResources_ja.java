/*
 * Holds Japanese-locale settings for the magazine home view as three key/value tables that the
 * constructor assigns to fields inherited from KindleResourceBundle. One table holds values that
 * do not depend on screen density; the other two hold pixel sizes under names tagged 167 and 212.
 * Those two tables use the same twelve keys, so a lookup finds a size in either one. The home grid
 * is two by two in portrait and one row of two in landscape, and the masthead spans two columns.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;
import java.awt.Insets;
import java.text.MessageFormat;

public class MagazineHomeResources_ja extends KindleResourceBundle
{

    public MagazineHomeResources_ja()
    {
        // The footer format takes four numbers. When argument 0 is 0 it prints argument 1 over
        // argument 3, and when it is above 0 it prints the range from argument 1 to argument 2
        // over argument 3. For example, (1, 3, 4, 10) gives the prefix text followed by 3 - 4 /
        // 10, while (0, 3, 4, 10) gives the prefix text followed by 3 / 10.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "color.background", Color.white
            }, {
                "portrait.rows", new Integer(2)
            }, {
                "portrait.columns", new Integer(2)
            }, {
                "landscape.rows", new Integer(1)
            }, {
                "landscape.columns", new Integer(2)
            }, {
                "separator.vertical.color", KindleColor.black
            }, {
                "event.gesture.previous", "east"
            }, {
                "event.gesture.next", "west"
            }, {
                "event.gesture.previous.vertical", "south"
            }, {
                "event.gesture.next.vertical", "north"
            }, {
                "event.gesture.tap", "tap"
            }, {
                "footer.sectionInfo.text", new MessageFormat("{0,choice,0#\u30BB\u30AF\u30B7\u30E7\u30F3 {1,number,integer} / {3,number,integer}|0<\u30BB\u30AF\u30B7\u30E7\u30F3 {1,number,integer} - {2,number,integer} / {3,number,integer}}")
            }, {
                "pause.long", ". "
            }
        });
        // Insets are in top, left, bottom, right order. The right widget is therefore padded on
        // its left and bottom sides, and the left widget on its bottom and right sides, in both
        // cases by the same 16 used for separator and internal padding.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "margin.left", new Integer(31)
            }, {
                "margin.right", new Integer(31)
            }, {
                "footer.height", new Integer(39)
            }, {
                "masthead.height", new Integer(98)
            }, {
                "masthead.image.height", new Integer(55)
            }, {
                "masthead.span.column", new Integer(2)
            }, {
                "separator.vertical.thickness", new Integer(1)
            }, {
                "separator.vertical.padding.horizontal", new Integer(16)
            }, {
                "separator.vertical.padding.vertical", new Integer(16)
            }, {
                "widget.internal.padding", new Integer(16)
            }, {
                "widget.right.padding.insets", new Insets(0, 16, 16, 0)
            }, {
                "widget.left.padding.insets", new Insets(0, 0, 16, 16)
            }
        });
        // Each length here is about 212/167 times its 167 value, rounded: 31 becomes 40, 98
        // becomes 125 and 55 becomes 70. The column span and the separator thickness stay the
        // same.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "margin.left", new Integer(40)
            }, {
                "margin.right", new Integer(40)
            }, {
                "footer.height", new Integer(50)
            }, {
                "masthead.height", new Integer(125)
            }, {
                "masthead.image.height", new Integer(70)
            }, {
                "masthead.span.column", new Integer(2)
            }, {
                "separator.vertical.thickness", new Integer(1)
            }, {
                "separator.vertical.padding.horizontal", new Integer(20)
            }, {
                "separator.vertical.padding.vertical", new Integer(20)
            }, {
                "widget.internal.padding", new Integer(20)
            }, {
                "widget.right.padding.insets", new Insets(0, 20, 20, 0)
            }, {
                "widget.left.padding.insets", new Insets(0, 0, 20, 20)
            }
        });
    }
}
