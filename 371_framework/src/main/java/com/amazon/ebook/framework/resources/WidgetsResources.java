/*
 * Supplies default button labels, menu texts, layout sizes, insets, a colour, a font, date
 * formatters and a publication-info pattern for widgets as one ListResourceBundle table. The date
 * formatters come from DateFormat factories run during class initialization, so they follow the
 * JVM default locale at that moment. The WidgetsResources_en bundle replaces both formatters for
 * English locales.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontCatalog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/** Miscellaneous default constants for widgets. */
public class WidgetsResources extends ListResourceBundle {
    public Object[][] getContents() {
        // Returns the shared static table; the base class builds its key map from it once.
        return widgetsDefaults;
    }

    /**
     * pub.info.pattern takes six MessageFormat arguments. {2} is used twice, once as a medium date
     * and once as a medium time, and setting {5} to 1200 ends the text with "Location Range:
     * 1-1200". The formatter entries are DateFormat objects, which are not synchronized, so
     * concurrent users need their own copies or a lock. two.column.menu.alttext and regtext repeat
     * the texts of group.menu.beginning.label and more.items under separate keys, so editing one
     * leaves the other unchanged.
     */
    static final Object[][] widgetsDefaults = { { "button.ok.text", "ok" }, { "button.close.text", "close" }, { "button.cancel.text", "cancel" }, { "button.activate.text", "activate" },
            { "button.submit.text", "submit" }, { "button.clear.text", "clear" }, { "button.save.text", "save" }, { "button.join.text", "join" },
            { "button.close.setting.text", "Close Settings" }, { "button.close.bookmark.text", "Close Bookmarks" }, { "button.close.history.text", "Close History" },
            { "button.create_account.text", "create account" }, { "button.kindle_eula.text", "kindle license agreement and terms of use" }, { "label.user", "Username:" },
            { "label.password", "Password:" }, { "more.items", "More Items..." }, { "group.menu.beginning.label", "Go to Beginning..." }, { "icon.button.separation", Integer.valueOf(5) },
            { "image.icon.insets", new Insets(10, 0, 6, 0) }, { "image.icon.foreground.color", Color.BLACK },

            { "ppi.border.left.margin", Integer.valueOf(20) }, { "ppi.border.right.margin", Integer.valueOf(20) }, { "ppi.border.insets", new Insets(0, 0, 1, 0) }, {
                    "page.props.menu.margins", new Insets(0, 23, 0, 33) }, { "page.props.menu.cursor.width", Integer.valueOf(258) }, { "page.props.menu.cursor.offset", Integer.valueOf(30) }, {
                    "page.props.menu.default.width", Integer.valueOf(322) }, { "page.props.menu.item.spacing", Integer.valueOf(0) }, { "pub.info.left.margin", Integer.valueOf(15) }, {
                    "pub.info.bottom.margin", Integer.valueOf(5) }, { "pub.info.line.spacing", Integer.valueOf(23) }, { "pub.info.num.lines", Integer.valueOf(6) },
            { "pub.info.width", Integer.valueOf(300) }, { "pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT) },
            { "pub.info.datetime.format", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM) }, { "pub.info.missing.date", "(missing)" }, { "pub.info.missing", "(missing)" },
            { "pub.info.unknown", "(Unknown)" }, { "pub.info.default.font", FontCatalog.getInstance().getFont(273) }, {
                    "pub.info.pattern",
                    "Publisher: {0}\n" + "Publication Date: {1,date,short}\n" + "Last Read Date: {2,date,medium} {2,time,medium}\n"
                            + "Last Location: {3,number,integer}\n" + "File Type: {4}\n" + "Location Range: 1-{5,number,integer}" }, { "stock.object.regular.width", Integer.valueOf(100) },
            { "stock.object.medium.width", Integer.valueOf(150) }, { "stock.object.wide.width", Integer.valueOf(200) }, { "two.column.menu.alttext", "Go to Beginning..." },
            { "two.column.menu.regtext", "More Items..." }, { "two.column.menu.pref.size", new Dimension(0, 48) }, { "homeitemwidget.icon1.y.offset", Integer.valueOf(13) },
            { "homeitemwidget.icon2.y.offset", Integer.valueOf(0) }, { "button.wpssubmit.text", "wps setup" } };
}
