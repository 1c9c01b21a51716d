/*
 * Supplies Czech button and label texts, layout numbers, date formats and a font for widgets and
 * the publication information pane through the ListResourceBundle mechanism. All values are
 * created when the class is initialized. The two DateFormat objects are built for the JVM default
 * locale at that moment, whatever locale the bundle was looked up with, and the font comes from
 * the FontManager singleton. Strings with braces are MessageFormat patterns that the caller fills
 * in.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle for the cs_CZ locale; the class holds no state beyond the
 * static array.
 */
public class WidgetsResources_cs_CZ extends ListResourceBundle {
    /**
     * Hands ListResourceBundle the same static array on every call.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * pub.info.pattern takes six arguments. {0} and {4} are inserted unformatted, {1} and {2} go
     * through date formats (index 2 is used twice, once for the date and once for the time), and
     * {3} and {5} are numbers. An argument at 1 or 2 that is neither a Date nor a Number makes
     * MessageFormat throw IllegalArgumentException. With 5000 at index 5 the last line ends in 1-
     * followed by 5000 formatted as an integer. Dimension(0, 48) gives width 0 and height 48.
     */
    static final Object[][] contents = {
        {"button.ok.text", "OK"},
        {"button.close.text", "zav\u0159\u00edt"},
        {"button.cancel.text", "zru\u0161it"},
        {"button.activate.text", "aktivovat"},
        {"button.submit.text", "potvrdit"},
        {"button.clear.text", "vy\u010distit"},
        {"button.save.text", "ulo\u017eit"},
        {"button.join.text", "p\u0159ipojit"},
        {"button.close.setting.text", "Zav\u0159\u00edt nastaven\u00ed"},
        {"button.close.bookmark.text", "Zav\u0159\u00edt z\u00e1lo\u017eky"},
        {"button.close.history.text", "Zav\u0159\u00edt historii"},
        {"button.create_account.text", "vytvo\u0159it \u00fa\u010det"},
        {"button.kindle_eula.text", "licen\u010dn\u00ed ujedn\u00e1n\u00ed a podm\u00ednky u\u017e\u00edv\u00e1n\u00ed"},
        {"label.user", "U\u017eivatelsk\u00e9 jm\u00e9no:"},
        {"label.password", "Heslo:"},

        {"more.items", "V\u00edce..."},
        {"group.menu.beginning.label", "J\u00edt na za\u010d\u00e1tek..."},
        {"icon.button.separation", new Integer(   5)},
        {"image.icon.insets", new Insets(   10,0,6,0)},
        {"image.icon.foreground.color", Color.black},
        {"ppi.border.left.margin", new Integer(   20)},
        {"ppi.border.right.margin", new Integer(   20)},
        {"ppi.border.insets", new Insets(0,0,1,0)},

        // PagePropsMenuPane
        {"page.props.menu.margins", new Insets( 0,23,0,33)},
        {"page.props.menu.cursor.width", new Integer(   258)},
        {"page.props.menu.cursor.offset", new Integer( 30)},
        {"page.props.menu.default.width", new Integer(   322)},
        {"page.props.menu.item.spacing", new Integer(   0)},

        // PublicationInformationPane
        {"pub.info.left.margin", new Integer( 15)},
        {"pub.info.bottom.margin", new Integer( 5)},
        {"pub.info.line.spacing", new Integer( 23)},      
        {"pub.info.num.lines", new Integer( 6)},          
        {"pub.info.width", new Integer( 300)},            
        {"pub.info.date.format",DateFormat.getDateInstance(DateFormat.SHORT)},
        {"pub.info.datetime.format",DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM)},
        {"pub.info.missing.date", "(chyb\u00ed)"},
        {"pub.info.missing", "(chyb\u00ed)"},
        {"pub.info.unknown", "(nezn\u00e1m\u00fd)"},
        {"pub.info.default.font", FontManager.getInstance().getFont(273)},
        {"pub.info.pattern", "Vydavatel: {0}\nDatum vyd\u00e1n\u00ed: {1,date,short}\nPosledn\u00ed \u010dten\u00e1 pozice: {2,date,medium} {2,time,medium}\nNejpokro\u010dilej\u0161\u00ed pozice: {3,number,integer}\nTyp souboru: {4}\nRozsah pozic: 1-{5,number,integer}"},

        {"stock.object.regular.width", new Integer( 100)},
        {"stock.object.medium.width", new Integer( 150)},
        {"stock.object.wide.width", new Integer( 200)},

        {"two.column.menu.alttext", "J\u00edt na za\u010d\u00e1tek..."},
        {"two.column.menu.regtext", "V\u00edce..."},
        {"two.column.menu.pref.size", new Dimension( 0,48)},

        {"homeitemwidget.icon1.y.offset",new Integer(13)},
        {"homeitemwidget.icon2.y.offset",new Integer(0)},
        
        {"button.wpssubmit.text", "wps nastaven\u00ed"},

    };

}
