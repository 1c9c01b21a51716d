/*
 * Supplies the display strings and layout values for four download-related dialogs by filling the
 * resource tables that a KindleResourceBundle subclass sets in its constructor. Every entry goes
 * into CONTENTS_DEFAULT as a key and value pair, and keys are grouped by a prefix: lowmemory,
 * downloadpaused, airplanemode and wifi. Sizes are written as fractional numbers and passed
 * through pixVal before they become Rectangle and Border objects. The other three tables are left
 * empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Declares no fields of its own; everything it provides is built in the constructor and stored in
 * the inherited content tables.
 */
public class DownloadProgressResources_ru extends KindleResourceBundle {

	/**
	 * Builds every value eagerly, so a FontCache lookup is made and new Rectangle and Border
	 * objects are created each time an instance is constructed.
	 */
	public DownloadProgressResources_ru() {

		// Each row is a two-element array of key then value, and values mix Strings, Rectangles,
		// Fonts and Borders, so readers must cast to the type the key implies. The lowmemory group
		// has only title and text, while the other three groups add bounds, font, border and two
		// button labels. Every bounds rectangle starts at 0,0 with width 223.94 before pixVal, and
		// only the heights differ: 101.9, 118.9 and 121.9. Each border has 9.72 on all four sides,
		// and each text font is dialog, plain, size 8.
		CONTENTS_DEFAULT = new Object[][] {

				{ "lowmemory.dialog.title", "\u041f\u0430\u043c\u044f\u0442\u044c \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0430" },
				{ "lowmemory.dialog.text",
						"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u0434\u043b\u044f \u044d\u0442\u043e\u0439 \u043a\u043d\u0438\u0433\u0438, \u0442\u0430\u043a \u043a\u0430\u043a \u043d\u0430 Kindle \u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e\u0439 \u043f\u0430\u043c\u044f\u0442\u0438. \u0427\u0442\u043e\u0431\u044b \u043e\u0441\u0432\u043e\u0431\u043e\u0434\u0438\u0442\u044c \u043f\u0430\u043c\u044f\u0442\u044c \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435, \u0443\u0434\u0430\u043b\u0438\u0442\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u043c\u043e\u0435 \u0441 \u0434\u043e\u043c\u0430\u0448\u043d\u0435\u0433\u043e \u044d\u043a\u0440\u0430\u043d\u0430." },

				{ "downloadpaused.dialog.title", "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u043f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430" }, { "downloadpaused.dialog.text",
						"\u041f\u0440\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0435 \u0441\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0445 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043e\u043a \u0434\u043b\u044f \u044d\u0442\u043e\u0439 \u043a\u043d\u0438\u0433\u0438 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c \u043f\u043e\u043f\u044b\u0442\u043a\u0443?" },

				{ "downloadpaused.dialog.bounds", new Rectangle(pixVal((float) 0), pixVal((float) 0), pixVal((float) 223.94), pixVal((float) 101.9)) },

				{ "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "downloadpaused.dialog.text.border",
						BorderFactory.createEmptyBorder(pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72)) }, { "downloadpaused.dialog.closebutton", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c" }, { "downloadpaused.dialog.retrybutton", "\u041f\u041e\u0412\u0422\u041e\u0420\u0418\u0422\u042c" },

				{ "airplanemode.dialog.title", "\u0420\u0435\u0436\u0438\u043c \u00AB\u0412 \u0441\u0430\u043c\u043e\u043b\u0435\u0442\u0435\u00BB" }, { "airplanemode.dialog.text",
						"\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u0434\u043b\u044f \u044d\u0442\u043e\u0439 \u043a\u043d\u0438\u0433\u0438, \u0442\u0430\u043a \u043a\u0430\u043a \u0432\u043a\u043b\u044e\u0447\u0435\u043d \u0440\u0435\u0436\u0438\u043c \u00AB\u0412 \u0441\u0430\u043c\u043e\u043b\u0435\u0442\u0435\u00BB. \u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0440\u0435\u0436\u0438\u043c \u00AB\u0412 \u0441\u0430\u043c\u043e\u043b\u0435\u0442\u0435\u00BB \u0438 \u0432\u043e\u0437\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443?" },

				{ "airplanemode.dialog.bounds", new Rectangle(pixVal((float) 0), pixVal((float) 0), pixVal((float) 223.94), pixVal((float) 118.9)) },

				{ "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "airplanemode.dialog.text.border",
						BorderFactory.createEmptyBorder(pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72)) }, { "airplanemode.dialog.closebutton", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c" }, { "airplanemode.dialog.offbutton", "\u0412\u042b\u041a\u041b\u042e\u0427\u0418\u0422\u042c" },

				{ "wifi.dialog.title", "\u0422\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f Wi-Fi" }, { "wifi.dialog.text",
						"\u0411\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u043e\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435, \u043d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e\u0435 \u0434\u043b\u044f \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0444\u0443\u043d\u043a\u0446\u0438\u0438 \u00AB\u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438\u00BB, \u043c\u043e\u0436\u043d\u043e \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0435\u0440\u0435\u0437 Wi-Fi \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435. \u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f \u043a \u0441\u0435\u0442\u0438 Wi-Fi \u0434\u043b\u044f \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0435\u043d\u0438\u044f \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438?" },

				{ "wifi.dialog.bounds", new Rectangle(pixVal((float) 0), pixVal((float) 0), pixVal((float) 223.94), pixVal((float) 121.9)) },

				{ "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "wifi.dialog.text.border",
						BorderFactory.createEmptyBorder(pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72), pixVal((float) 9.72)) }, { "wifi.dialog.closebutton", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c" }, { "wifi.dialog.connectbutton", "\u041f\u041e\u0414\u041a\u041b\u042e\u0427\u0418\u0422\u042c\u0421\u042f" }

		};

		// Assigned an empty table, so it holds no entries; every value this bundle defines lives
		// in CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[][] {};

		// Also empty, for the same reason as the table above.
		CONTENTS_758x1024_212 = new Object[][] {};

		// Empty as well, which leaves CONTENTS_DEFAULT as the only populated table in this class.
		CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
