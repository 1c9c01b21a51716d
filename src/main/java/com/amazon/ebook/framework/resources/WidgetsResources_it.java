/*
 * Supplies the Italian strings and layout values for a widgets resource bundle: button and label
 * texts, margins, widths, insets, a preferred size, date formatters, one font and a multi-line
 * publication-info pattern. The table is a static array built when the class initialises and
 * handed to ListResourceBundle through getContents. Callers cast each value to the type stored
 * under its key.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.ListResourceBundle;

public class WidgetsResources_it extends ListResourceBundle{

	/**
	 * Returns the same static array on every call, so its mutable values, such as the Insets, the
	 * Dimension and the DateFormat objects, are shared by all lookups.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Both DateFormat objects take the JVM default locale when the class loads, not this bundle's
	 * locale. pub.info.pattern expects six MessageFormat arguments. Indexes 0 and 4 are printed as
	 * given, and 1 and 2 must be dates or numbers, with index 2 supplying both a date and a time.
	 * Indexes 3 and 5 must be numbers. With argument 5 equal to 500, the last line reads
	 * "Intervallo posizioni: 1-500". Some texts are repeated under two keys, so editing one leaves
	 * the other unchanged.
	 */
	static final Object[][] contents = {
		{"button.ok.text", "ok"},
		{"button.close.text", "chiudi"},
		{"button.cancel.text", "annulla"},
		{"button.activate.text", "attiva"},
		{"button.submit.text", "invia"},
		{"button.clear.text", "cancella"},
		{"button.save.text", "salva"},
		{"button.join.text", "aderisci"},
		{"button.close.setting.text", "Chiudi impostazioni"}, 
		{"button.close.bookmark.text", "Chiudi segnalibri"},
		{"button.close.history.text", "Chiudi cronologia"},
		{"button.create_account.text", "crea account"},
		{"button.kindle_eula.text", "contratto di licenza e termini d\u2019uso di Kindle"},			
		{"label.user", "Nome utente:"},
		{"label.password", "Password:"},
		{"more.items", "Pi\u00f9 elementi..."},
		{"group.menu.beginning.label", "Vai all\u2019inizio..."},
		{"icon.button.separation", Integer.valueOf(5)},
		{"image.icon.insets", new Insets(10, 0, 6, 0)},
		{"image.icon.foreground.color", Color.black},
		{"ppi.border.left.margin", Integer.valueOf(20)},
		{"ppi.border.right.margin", Integer.valueOf(20)},
		{"ppi.border.insets", new Insets(0, 0, 1, 0)},
		{"page.props.menu.margins", new Insets(0, 23, 0, 33)},
		{"page.props.menu.cursor.width", Integer.valueOf(258)},
		{"page.props.menu.cursor.offset", Integer.valueOf(30)},
		{"page.props.menu.default.width", Integer.valueOf(322)},
		{"page.props.menu.item.spacing", Integer.valueOf(0)},
		{"pub.info.left.margin", Integer.valueOf(15)},
		{"pub.info.bottom.margin", Integer.valueOf(5)},
		{"pub.info.line.spacing", Integer.valueOf(23)},
		{"pub.info.num.lines", Integer.valueOf(6)},
		{"pub.info.width", Integer.valueOf(300)},
		{"pub.info.date.format", DateFormat.getDateInstance(DateFormat.SHORT)},
		{"pub.info.datetime.format", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)},
		{"pub.info.missing.date", "(mancante)"},
		{"pub.info.missing", "(mancante)"},
		{"pub.info.unknown", "(Sconosciuto)"},
		{"pub.info.default.font", FontProvider.getInstance().getFont(273)},
		{"pub.info.pattern", "Editore: {0}\nData di pubblicazione: {1,date,short}\nData ultima lettura: {2,date,medium} {2,time,medium}\nUltima posizione: {3,number,integer}\nTipo di file: {4}\nIntervallo posizioni: 1-{5,number,integer}"},
		{"stock.object.regular.width", Integer.valueOf(100)},
		{"stock.object.medium.width", Integer.valueOf(150)},
		{"stock.object.wide.width", Integer.valueOf(200)},
		{"two.column.menu.alttext", "Vai all\u2019inizio..."},
		{"two.column.menu.regtext", "Pi\u00f9 elementi..."},
		{"two.column.menu.pref.size", new Dimension(0, 48)},
		{"homeitemwidget.icon1.y.offset", Integer.valueOf(13)},
		{"homeitemwidget.icon2.y.offset", Integer.valueOf(0)},
		{"button.wpssubmit.text", "config. wps"},
	};
}
