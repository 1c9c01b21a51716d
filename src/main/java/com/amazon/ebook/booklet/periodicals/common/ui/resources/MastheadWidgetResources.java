package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Resource bundle for the periodical masthead, giving colors per page style, fonts, margins and
 * border thicknesses.
 */
public class MastheadWidgetResources extends KindleResourceBundle
{
    public MastheadWidgetResources() {
        // Sizes given through pixVal are scaled to device pixels, so the same table serves every
        // resolution.
        CONTENTS_DEFAULT = new Object[][] {
            /** The font to use for title text that is displayed in the masthead  **/
            { "title.font", FontCache.getInstance().getFont("Futura", 1, 12) },
            /** The background color for a page with light style **/
            { "style.light.color.background", KindleColor.white },
            /** The foreground color for the page when it has a light style **/
            { "style.light.color.foreground", KindleColor.black },
            /** The background color for a page with dark style **/
            { "style.dark.color.background", KindleColor.black },
            /** The foreground color for a page with dark style **/
            { "style.dark.color.foreground", KindleColor.white },
            /** The background color for a page with gray style **/
            { "style.gray.color.background", KindleColor.GRAY_02 },
            /** The foreground color for a page with gray style **/
            { "style.gray.color.foreground", KindleColor.BLACK },
            /** The color of the line that is drawn along beneath the title **/
            { "border.bottom.color", KindleColor.BLACK },
            /** The style to apply if the page is not one of: light, dark or gray */
            { "title.style.default", new Integer(0) },
            /** The identifier for tap gesture */
            { "gesture.tap", "tap" },
            /** The current date to display for the issue. **/
            { "message.titlebar.date", DateUtils.createMessageFormat(new MessageFormat("{0, date, medium}")) },
            /** The amount to indent the title text from the left **/
            { "title.margin.left", new Integer( pixVal( 10.53f ) ) },
            /** The font to use for the information panel (issuedate/sudoku/...) **/
            { "header.info.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            /** The left margin to use for the masthead **/
            { "margin.left", new Integer(pixVal(13.58f)) },
            /** The right margin to use for the masthead **/
            { "margin.right", new Integer(pixVal(13.58f)) },
            /** The thickness of the line along the top of the bottom border **/
            { "border.bottom.thickness.top", new Integer(pixVal(.68f)) },
            /** The thickness of the line along the bottom of the bottom border **/
            { "border.bottom.thickness.bottom", new Integer(pixVal(.34f)) },
            /** The panel insets **/
            { "margin.insets", new Insets(pixVal(2.38f), pixVal(13.58f), /* bot */ 0, pixVal(13.58f)) },
            /** The size of the header **/
            { "header.height", new Integer(pixVal(10.87f)) },
            /** The space between issuedate and buttons on the right **/
            { "header.info.gap", new Integer(pixVal(13.58f)) },
            /** The font used by the information panel; overrides the entry above **/
            { "header.info.font", FontCache.getInstance().getFont("SansSerif", Font.PLAIN, 6) },
        };

        // Empty tables add no overrides, so every resolution uses the defaults. Note that
        // "header.info.font" appears twice in the defaults; as its own comment says, the later
        // entry overrides the earlier one, so moving or deleting either entry changes which font
        // is used.
        CONTENTS_600x800_167 = new Object[][] { };
        CONTENTS_758x1024_212 = new Object[][] { };
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
