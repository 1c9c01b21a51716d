/*
 * Supplies masthead settings for the Japanese bundle. These include a title font, a header-info
 * font, and three background/foreground colour pairs named light, dark and gray. There is also a
 * UTC-adjusted date format for the title bar. Per-density tables give margins, border thicknesses
 * and header height. Their 212 values are about 212/167 of the 167 values, except the border
 * thicknesses, which stay at 2 and 1 at both densities.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

public class MastheadWidgetResources_ja extends KindleResourceBundle {
    public MastheadWidgetResources_ja() {
        // The titlebar date is a medium-style date built from {0}. The MessageFormat is wrapped by
        // DateUtils.applyUtcToDateFormats before it is stored in the table.
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"title.font", FontCache.getInstance().getFont("Dialog", 1, 12)}, new Object[]{"header.info.font", FontCache.getInstance().getFont("Futura", 0, 6)}, new Object[]{"style.light.color.background", KindleColor.white}, new Object[]{"style.light.color.foreground", KindleColor.black}, new Object[]{"style.dark.color.background", KindleColor.black}, new Object[]{"style.dark.color.foreground", KindleColor.white}, new Object[]{"style.gray.color.background", KindleColor.GRAY_02}, new Object[]{"style.gray.color.foreground", KindleColor.BLACK}, new Object[]{"border.bottom.color", KindleColor.BLACK}, new Object[]{"title.style.default", new Integer(0)}, new Object[]{"gesture.tap", "tap"}, new Object[]{"message.titlebar.date", DateUtils.applyUtcToDateFormats(new MessageFormat("{0, date, medium}"))}};
        // margin.insets repeats the side margins of 31 as its left and right, and adds 5 on top
        // with nothing below. The bottom border has a top thickness of 2 and a bottom thickness of
        // 1. header.info.gap equals the side margin.
        this.CONTENTS_DPI_167 = new Object[][]{new Object[]{"title.margin.left", new Integer(25)}, new Object[]{"margin.left", new Integer(31)}, new Object[]{"margin.right", new Integer(31)}, new Object[]{"border.bottom.thickness.top", new Integer(2)}, new Object[]{"border.bottom.thickness.bottom", new Integer(1)}, new Object[]{"margin.insets", new Insets(5, 31, 0, 31)}, new Object[]{"header.height", new Integer(25)}, new Object[]{"header.info.gap", new Integer(31)}};
        // The same layout at 212: the side margins and the info gap become 40, the inset top
        // becomes 7, the title offset becomes 31 and the header becomes 32. The border thicknesses
        // do not change.
        this.CONTENTS_DPI_212 = new Object[][]{new Object[]{"title.margin.left", new Integer(31)}, new Object[]{"margin.left", new Integer(40)}, new Object[]{"margin.right", new Integer(40)}, new Object[]{"border.bottom.thickness.top", new Integer(2)}, new Object[]{"border.bottom.thickness.bottom", new Integer(1)}, new Object[]{"margin.insets", new Insets(7, 40, 0, 40)}, new Object[]{"header.height", new Integer(32)}, new Object[]{"header.info.gap", new Integer(40)}};
    }
}
