/*
 * Gives German text prefixes, layout geometry and a font for the NowNow widget. The ellipses value
 * is a space followed by the Unicode ellipsis character, and the font is fetched from FontProvider
 * once, when the class initializes.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ListResourceBundle;

public class NowNowResources_de extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return CONTENTS;
	}


	static final Object[][] CONTENTS =
	{
			{ "prefix", "" },
			{ "answer.prefix", "A: " },
			{ "ellipses", " \u2026" },

			{ "text.position", new Point(70, 30) },
			{ "horozontal.margin", new Integer(70) },
			{ "line.spacing", new Integer(25) },
			// size for NowNow widget
			{ "now.now.dim", new Dimension(600, 210) },

			// preferred font for nownow stuff
			{ "nownow.default.font", FontProvider.getInstance().getFont(281) }

	};
}
