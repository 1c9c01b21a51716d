/*
 * Supplies the German button texts, labels, layout integers, insets, fonts and date formatters
 * that widgets look up by key through ResourceBundle. The contents table is built once, when the
 * class initializes, so the FontProvider singleton and the DateFormat factories are called at that
 * moment. ListResourceBundle then copies the table into its key map on the first lookup. Keys not
 * listed here resolve through the parent bundle chain.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/*
 * NOTE: Some resources are defined in various other *Resources_xx.java
 *       instead.
 * <p>
 * German version of associated resources.
 */
public class WidgetsResources_de extends ListResourceBundle {

    /* Let our helper superclass get our contents.                       */
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. ListResourceBundle reads it
        // once into its lookup map, so a null key or value throws NullPointerException at that
        // point, and a repeated key keeps only its last value.
        return contents;
    }

    /**
     * Each row is a key and a value, and several keys share one text, such as the three close
     * buttons. pub.info.pattern is a MessageFormat pattern with six arguments, and argument 2 is
     * used twice, once for the date and once for the time. An argument 5 of 500 yields
     * "Positionsbereich: 1-500". Both DateFormat entries take the JVM default locale at class
     * initialization rather than German. Insets are top, left, bottom, right, and Dimension(0, 48)
     * is width 0 and height 48.
     */
    static final Object[][] contents = {
        // Default text for components.
        {"button.ok.text", "OK"},
        {"button.close.text", "Schlie\u00dfen"},
        {"button.cancel.text", "Abbrechen"},
        {"button.activate.text", "Aktivieren"},
        {"button.submit.text", "OK"},
        {"button.clear.text", "L\u00f6schen"},
        {"button.save.text", "Speichern"},
        {"button.join.text", "Verbinden"},
        {"button.close.setting.text", "Schlie\u00dfen"},
        {"button.close.bookmark.text", "Schlie\u00dfen"},
        {"button.close.history.text", "Schlie\u00dfen"},
        {"button.create_account.text", "Konto einrichten"},
        {"button.kindle_eula.text", "Kindle-Lizenzvereinbarung und Nutzungsbedingungen"},
        {"label.user", "Benutzername:"},
        {"label.password", "Passwort:"},

        {"more.items", "Weitere Inhalte..."},
        {"group.menu.beginning.label", "Zum Anfang springen"},
        {"icon.button.separation", new Integer(5)},

        {"image.icon.insets", new Insets(10, 0, 6, 0)},
        {"image.icon.foreground.color", Color.black},

        {"ppi.border.left.margin", new Integer(20)},
        {"ppi.border.right.margin", new Integer(20)},
        {"ppi.border.insets", new Insets(0, 0, 1, 0)},

        {"page.props.menu.margins", new Insets(0, 23, 0, 33)},
        {"page.props.menu.cursor.width", new Integer(258)},
        {"page.props.menu.cursor.offset", new Integer(30)},
        {"page.props.menu.default.width", new Integer(322)},
        {"page.props.menu.item.spacing", new Integer(0)},

        {"pub.info.left.margin", new Integer(15)},
        {"pub.info.bottom.margin", new Integer(5)},
        {"pub.info.line.spacing", new Integer(23)},
        {"pub.info.num.lines", new Integer(6)},
        {"pub.info.width", new Integer(300)},
        {"pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT)},
        {"pub.info.datetime.format", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)},
        {"pub.info.missing.date", "(fehlt)"},
        {"pub.info.missing", "(fehlt)"},
        {"pub.info.unknown", "(Unbekannt)"},
        {"pub.info.default.font", FontProvider.getInstance().getFont(273)},
        {"pub.info.pattern", "Herausgeber: {0}"
                             + "\nVer\u00f6ffentlichungsdatum: {1,date,short}"
                             + "\nLetztes Lesedatum: {2,date,medium} {2,time,medium}"
                             + "\nZuletzt gelesene Position: {3,number,integer}"
                             + "\nDateityp: {4}"
                             + "\nPositionsbereich: 1-{5,number,integer}"},

        {"stock.object.regular.width"                        , new Integer(110)},
        {"stock.object.medium.width"                         , new Integer(170)},
        {"stock.object.wide.width"                           , new Integer(200)},

        {"two.column.menu.alttext"                           , "Zum Anfang springen..."},
        {"two.column.menu.regtext"                           , "Weitere Inhalte..."},

        {"two.column.menu.pref.size"                         , new Dimension(0, 48)},

        {"homeitemwidget.icon1.y.offset"                     , new Integer(13)},
        {"homeitemwidget.icon2.y.offset"                     , new Integer(0)},

        {"button.wpssubmit.text"                          , "WPS-Einrichtung"},

    };

}
