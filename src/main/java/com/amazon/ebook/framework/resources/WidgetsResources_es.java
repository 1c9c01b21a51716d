/*
 * Provides the Spanish strings and layout values used by widgets. These include button captions,
 * login labels, continuation texts for long menus, page-properties menu and publication-info
 * geometry, stock object widths, and a few colour, inset and size values. Two entries are
 * DateFormat instances created at class initialization from the JVM default locale, not from the
 * locale this bundle was selected for. The font entry is fetched from FontManager at that same
 * moment.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class through its _es suffix. Text entries can be read
 * with getString, while Integer, Insets, Color, Dimension, font and DateFormat entries need
 * getObject and a cast.
 */
public class WidgetsResources_es extends ListResourceBundle
{
    /**
     * Hands back the shared static table. ListResourceBundle copies its rows into a lookup map on
     * first use.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * pub.info.pattern is a MessageFormat pattern over six arguments. Arguments 0 and 4 are
     * inserted as text, argument 1 is shown as a short date, and argument 2 appears twice, once as
     * a medium date and once as a medium time. Arguments 3 and 5 are formatted as integers, so
     * with argument 5 set to 1200 the last line shows the range 1 to 1200, written with the
     * grouping separators of the format's locale. Its five newlines split the result into six
     * lines, the same count that pub.info.num.lines holds.
     */
    static final Object[][] CONTENTS = {
         {"button.ok.text", "aceptar"}
        ,{"button.close.text", "cerrar"}
        ,{"button.cancel.text", "cancelar"}
        ,{"button.activate.text", "activar"}
        ,{"button.submit.text", "conectar"}
        ,{"button.clear.text", "borrar"}
        ,{"button.save.text", "guardar"}
        ,{"button.join.text", "unirse"}
        ,{"button.close.setting.text", "Cerrar configuraci\u00f3n"}
        ,{"button.close.bookmark.text", "Cerrar marcadores"}
        ,{"button.close.history.text", "Cerrar historial"}
        ,{"button.create_account.text", "crear cuenta"}
        ,{"button.kindle_eula.text", "acuerdo de licencia y t\u00e9rminos de uso del kindle"}
        ,{"label.user", "Usuario:"}
        ,{"label.password", "Contrase\u00f1a:"}
        ,{"more.items", "M\u00e1s contenido..."}
        ,{"group.menu.beginning.label", "Ir al principio..."}
        ,{"icon.button.separation", new Integer(5)}
        ,{"image.icon.insets", new Insets(10, 0, 6, 0) } 
        ,{"image.icon.foreground.color", Color.black } 
        
		 // Page props menu
        ,{"ppi.border.left.margin", new Integer(20)}
        ,{"ppi.border.right.margin", new Integer(20)}
        ,{"ppi.border.insets", new Insets(0,0,1,0)}
        ,{"page.props.menu.margins", new Insets(0,23,0,33)}
        ,{"page.props.menu.cursor.width", new Integer(258)}
        ,{"page.props.menu.cursor.offset", new Integer(30)}
        ,{"page.props.menu.default.width", new Integer(322)}
        ,{"page.props.menu.item.spacing", new Integer(0)}
        
        ,{"pub.info.left.margin", new Integer(15)}
        ,{"pub.info.bottom.margin", new Integer(5)}
        ,{"pub.info.line.spacing", new Integer(23)}
        ,{"pub.info.num.lines", new Integer(6)}
        ,{"pub.info.width", new Integer(300)}
        ,{"pub.info.date.format", java.text.DateFormat.getDateInstance(DateFormat.SHORT) }
        ,{"pub.info.datetime.format", java.text.DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM) }

        ,{"pub.info.missing.date", "(ausente)"}
        ,{"pub.info.missing", "(ausente)"}
        ,{"pub.info.unknown", "(Desconocido)"}
        ,{"pub.info.default.font", FontManager.getInstance().getFont(273)}
        ,{"pub.info.pattern",
        "Editorial: {0}\nFecha de publicaci\u00f3n: {1,date,short}\nFecha de \u00faltima lectura: {2,date,medium} {2,time,medium}\n\u00daltima posici\u00f3n: {3,number,integer}\nTipo de archivo: {4}\nGama de posiciones: 1-{5,number,integer}"}
        
        // StockObject
        ,{"stock.object.regular.width", new Integer(100)}
        ,{"stock.object.medium.width", new Integer(150)}
        ,{"stock.object.wide.width", new Integer(200)}

        // TwoColumnMenu
        ,{"two.column.menu.alttext", "Ir al principio..."}
        ,{"two.column.menu.regtext", "M\u00e1s contenido..."}
        ,{"two.column.menu.pref.size", new Dimension(0, 48)}

        // HomeItemWidget
        ,{"homeitemwidget.icon1.y.offset", new Integer(13)}
        ,{"homeitemwidget.icon2.y.offset", new Integer(0)}

        ,{ "button.wpssubmit.text", "usar wps" }
    };
}
