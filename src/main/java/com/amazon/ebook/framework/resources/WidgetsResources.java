/*
 * Supplies widget defaults as one static table for ListResourceBundle: button texts, labels,
 * margins, sizes, colors, date formats, a font and the publication info pattern. The date formats
 * are built during class initialization with the JVM default locale, and WidgetsResources_en
 * replaces both under the same keys for English lookups. The font comes from FontProvider at the
 * same time, so that provider must work before this class loads.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * Default resource strings for various widgets (MenuBarButton, etc).
 */
public class WidgetsResources extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        // Returns the shared array. pub.info.pattern is a MessageFormat pattern with six
        // arguments. Argument {2} appears twice, as a medium date and as a medium time, so both
        // parts come from one value. Arguments {3} and {5} use integer style, so 4500 shows as
        // "Location Range: 1-4,500" under an English locale. The newline escapes split the pattern
        // into six lines, the same count pub.info.num.lines holds. Insets order is top, left,
        // bottom, right, so ppi.border.insets sets only a bottom inset of 1.
        return widgetDefaults;
    }

    /**
     * Default button texts, labels, margins, sizes, date formats and fonts of the widgets.
     */
    final static Object[][] widgetDefaults = {
        { "button.ok.text", "" },
        { "button.close.text", "close" },
        { "button.cancel.text", "cancel" },
        { "button.activate.text", "activate" },
        { "button.submit.text", "submit" },
        { "button.clear.text", "clear" },
        { "button.save.text", "save" },
        { "button.join.text", "join" },
        { "button.close.setting.text", "Close Settings" },
        { "button.close.bookmark.text", "Close Bookmarks" },
        { "button.close.history.text", "Close History" },
        { "button.create_account.text", "create account" },
        { "button.kindle_eula.text", "kindle license agreement and terms of use" },

        { "label.user", "Username:" },
        { "label.password", "Password:"},

        { "more.items", "More Items..." },
        { "group.menu.beginning.label", "Go to Beginning..." },
        
        { "icon.button.separation", new Integer(5)},
        { "image.icon.insets", new Insets( 10, 0, 6, 0 ) },
        { "image.icon.foreground.color", Color.black},

        { "ppi.border.left.margin", new Integer(20) },
        { "ppi.border.right.margin", new Integer(20) },
        { "ppi.border.insets", new Insets(0, 0,1,0) },
        
        { "page.props.menu.margins", new Insets(0, 23, 0, 33)},
        { "page.props.menu.cursor.width", new Integer(258) },
        { "page.props.menu.cursor.offset", new Integer(30) },
        { "page.props.menu.default.width", new Integer(322)},
        { "page.props.menu.item.spacing", new Integer(0)},
        
        { "pub.info.left.margin", new Integer(15) },
        { "pub.info.bottom.margin", new Integer(5) },
        { "pub.info.line.spacing", new Integer(23) },
        { "pub.info.num.lines", new Integer(6) },
        { "pub.info.width", new Integer(300) },
        { "pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT)},
        { "pub.info.datetime.format", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM) },
        { "pub.info.missing.date", "(missing)"},
        { "pub.info.missing", "(missing)"},
        { "pub.info.unknown", "(Unknown)"},
        
        { "pub.info.default.font", FontProvider.getInstance().getFont(273 )},
        
        { "pub.info.pattern", "Publisher: {0}\nPublication Date: {1,date,short}\nLast Read Date: {2,date,medium} {2,time,medium}\nLast Location: {3,number,integer}\nFile Type: {4}\nLocation Range: 1-{5,number,integer}"},
        
        { "stock.object.regular.width", new Integer(100) },
        { "stock.object.medium.width", new Integer(150) },
        { "stock.object.wide.width", new Integer(200) },

        { "two.column.menu.alttext", "Go to Beginning..." },
        { "two.column.menu.regtext", "More Items..." },
        { "two.column.menu.pref.size", new Dimension(0, 48) },
         
        { "homeitemwidget.icon1.y.offset", new Integer(13)},
        { "homeitemwidget.icon2.y.offset", new Integer(0)},
        
        { "button.wpssubmit.text", "wps setup" },
    };

}
