/*
 * Supplies French text and layout values for shared widgets as one ListResourceBundle: button and
 * label strings, menu texts, margins and sizes as Integer, Insets and Dimension objects, date
 * formats and a font. Callers fetch an entry by key and cast it to the type stored there. The date
 * formatters and the font are built once when the class initializes, and lookups hand out those
 * same objects. No Locale is passed to the DateFormat factory methods, so the formatters follow
 * the JVM default locale, not necessarily French.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * This class describes the user interface elements which are locale-specific. These elements include the text font to
 * use for widgets, the right/left-ness, or differing colors.
 */

public class WidgetsResources_fr extends ListResourceBundle {

    /**
     * ListResourceBundle calls this the first time a key is needed and builds its lookup table
     * from the returned pairs; a null key or null value in any row makes that load throw
     * NullPointerException.
     */
    public Object[][] getContents() {
        // The static array itself is returned rather than a copy, so every call yields the same
        // table.
        return contents;
    }

    /**
     * Some numbers keep their arithmetic: cursor width 321 - 63 gives 258, and publication info
     * line spacing 15 + 8 gives 23. The two.column.menu texts are separate literals equal to
     * group.menu.beginning.label and more.items, so editing one leaves the other unchanged.
     * pub.info.pattern takes six MessageFormat arguments: 0 and 4 as text, 1 as a short date, 2 as
     * a medium date plus medium time, 3 and 5 as integers, with 5 ending the range that starts at
     * 1. It uses the typographic apostrophe because an ASCII one would open a quoted section.
     */
    static final Object[][] contents = {

            // Button Labels
            { "button.ok.text", "ok" },
            { "button.close.text", "fermer" },
            { "button.cancel.text", "annuler" },
            { "button.activate.text", "activer" },
            { "button.submit.text", "envoyer" },
			{ "button.clear.text", "effacer" },
            { "button.save.text", "sauvegarder" },
            { "button.join.text", "adh\u00e9rer"},
            { "button.close.setting.text", "Fermer les param\u00e8tres" },
            { "button.close.bookmark.text", "Fermer les signets" },
            { "button.close.history.text", "Fermer l\u2019historique" },
            { "button.create_account.text", "cr\u00e9er un compte" },
			{ "button.kindle_eula.text", "contrat de licence et conditions d\u2019utilisation Kindle" },

            // Labels
            { "label.user", "Nom d\u2019utilisateur :" },
            { "label.password", "Mot de passe :" },

			// Menu labels
			{ "more.items", "Plus d\u2019\u00e9l\u00e9ments..." },
			{ "group.menu.beginning.label", "Aller au d\u00e9but..." },
            {"icon.button.separation", new Integer(5)},
			//custom image icon
            {"image.icon.insets", new Insets(10,0,6,0)},
			{"image.icon.foreground.color", Color.black},

            //page property indicator border margins and insets
            {"ppi.border.left.margin", new Integer(20)},
            {"ppi.border.right.margin",new Integer(20)},
            {"ppi.border.insets",new Insets(0,0,1,0)},

            // page properties menu
            {"page.props.menu.margins", new Insets( 0, 23, 0, 33 )},
            {"page.props.menu.cursor.width", new Integer( 321 - 63 )},
            {"page.props.menu.cursor.offset", new Integer( 30 )},
            {"page.props.menu.default.width", new Integer( 322 )},
            {"page.props.menu.item.spacing", new Integer( 0 )},

            //publicationinfo panel
            {"pub.info.left.margin", new Integer(15)},
            {"pub.info.bottom.margin", new Integer(5)},
            {"pub.info.line.spacing", new Integer(15 + 8)},
            {"pub.info.num.lines", new Integer(6)},
            {"pub.info.width", new Integer(300)},
            {"pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT)},
            {"pub.info.datetime.format", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)},
            {"pub.info.missing.date", "(manquant)"},
            {"pub.info.missing", "(manquant)"},
			{"pub.info.unknown", "(Inconnu)"},

            //publication info panel font
            {"pub.info.default.font", FontProvider.getInstance().getFont(273)},
            //publication info panel text
            { "pub.info.pattern", "\u00c9diteur : {0}\n" +
                                    "Date de publication : {1,date,short}\n" +
                                    "Date de la derni\u00e8re lecture : {2,date,medium} {2,time,medium}\n" +
                                    "Dernier emplacement : {3,number,integer}\n" +
                                    "Type de fichier : {4}\n"+
                                    "Plage d\u2019emplacement : 1-{5,number,integer}"
            },

            // stock object widths
            {"stock.object.regular.width", new Integer(100)},
            {"stock.object.medium.width", new Integer(150)},
            {"stock.object.wide.width", new Integer( 200 )},

            // 2 column menu widget
            {"two.column.menu.alttext", "Aller au d\u00e9but..." },
            {"two.column.menu.regtext", "Plus d\u2019\u00e9l\u00e9ments..." },
            {"two.column.menu.pref.size", new Dimension( 0, 48 )},

            {"homeitemwidget.icon1.y.offset", new Integer ( 13 ) },
            {"homeitemwidget.icon2.y.offset", new Integer ( 0 ) },

            {"button.wpssubmit.text", "config. wps" },
        };
}
