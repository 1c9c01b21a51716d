/*
 * Supplies the Russian strings, date and time patterns, font, colors and geometry for the
 * reading-pane header, including the messages shown after clipping an article. The constructor
 * fills CONTENTS_DEFAULT with key/value pairs, and every resolution-specific table is left empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Values under different keys have different types (Color, Font, String, MessageFormat, Insets,
 * Integer, Dimension), so callers must cast each one to the type stored under its key.
 */
public class ReadingPaneHeaderResources_ru extends KindleResourceBundle
{

	public ReadingPaneHeaderResources_ru() {

		// The superclass constructor runs first, and the content tables it declares are then
		// assigned below.
		super();
		// Blog patterns format one date argument twice, as date and as time; the complete form
		// adds the section as a second argument after another bullet.
		CONTENTS_DEFAULT = new Object[][] {

				{ "color.foreground",	KindleColor.black },

			         { "label.font",          	FontCache.getInstance().getFont("dialog" , Font.PLAIN, 6) },
					{ "message.default.string", "" },
				    { "message.complete", new MessageFormat( "{0} \u2022 {1}" )},
					{ "message.section", new MessageFormat( "{0}" )},

					{ "message.start.article", new MessageFormat( "{0}" )},


			{ "message.blog.start.article", new MessageFormat( "{0,date,medium} \u2022 {0,time,short}") },

			{ "message.blog.complete", new MessageFormat( "{0,date,medium} \u2022 {0,time,short} \u2022 {1}") },

			{ "message.blog.article", new MessageFormat( "{0}") },


			{ "event.gesture.tap",	"tap" },

			{ "clip.label.success",	"Статья добавлена в ваши вырезки" },
			{ "clip.label.fail",	"Статья не вырезана" },
		    { "clip.label.color_border",	KindleColor.black },

					{ "label.margin",		new Insets( 0, pixVal(13.58f), 0, pixVal(13.58f) ) },
					{ "clip.label.margin",		new Insets( pixVal(2.04f), pixVal(13.58f), 0, pixVal(13.58f) ) },
					{ "clip.label.shadow_thickness",	new Integer( pixVal(2.04f) ) },
					{ "clip.label.max_size",		new Dimension( pixVal(128.72f), pixVal(12.91f) ) }
			};
		// No resolution overrides; the defaults apply on all screens.
		CONTENTS_600x800_167 = new Object[][] {};
		CONTENTS_758x1024_212 = new Object[][] {};
		CONTENTS_1072x1448_300 = new Object[][] {};
	}
}
