/*
 * Holds the strings, sizes, fonts and sample widget data for a first-use dialog and the gloss
 * widget shown inside it, as one KindleResourceBundle table filled in the constructor. Some text
 * entries are select patterns that a caller formats with one argument to choose between two
 * wordings. Numeric sizes pass through pixVal and are boxed or wrapped in Dimension and Border
 * objects. The entries also include fonts from FontCache, two GlossWidgetElement samples and a
 * dashed stroke. The other three tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Has no state beyond the inherited tables that its constructor fills.
 */
public class FTUXResources_ru extends KindleResourceBundle {

	/**
	 * Creates all values at construction time, including two GlossWidgetElement instances and
	 * several cached fonts, so the bundle is ready to use as soon as it is built.
	 */
	public FTUXResources_ru() {

		// Both bounds entries are Dimension objects 223.94 wide before pixVal: 210.8 tall for the
		// reader variant and 182.4 otherwise. dialog.border is 4.8 on top and bottom and 9.72 on
		// left and right. The int sizes are boxed with new Integer so they fit the Object table.
		// In header.pattern, explanation.text and enable.text.pattern, argument 0 equal to true
		// picks the first branch and any other value picks the other branch. The two widget
		// elements differ only in their first argument. The stroke's dash array {1} with phase 0
		// draws alternating one-unit dashes and gaps.
		CONTENTS_DEFAULT = new Object[][] {

				{ "dialog.title", "\u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438" },

				{ "dialog.bounds.reader", new Dimension(pixVal((float) 223.94), pixVal((float) 210.8)) },

				{ "dialog.bounds", new Dimension(pixVal((float) 223.94), pixVal((float) 182.4)) },

				{ "dialog.border",
						BorderFactory.createEmptyBorder(pixVal((float) 4.8), pixVal((float) 9.72), pixVal((float) 4.8), pixVal((float) 9.72)) },

				{ "dialog.close.text", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c" },

				{ "dialog.radio.button.en", "\u0430\u043d\u0433\u043b\u0438\u0439\u0441\u043a\u0438\u0439" },

				{ "dialog.radio.button.zh", "\u043a\u0438\u0442\u0430\u0439\u0441\u043a\u0438\u0439" },

				{ "dialog.radio.button.height", new Integer(pixVal((float) 13.09)) },

				{ "bold.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

				{ "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "header.pattern",
						"{0,select,true{\u041d\u0443\u0436\u043d\u0430 \u043f\u043e\u043c\u043e\u0449\u044c \u0432 \u043f\u043e\u043d\u0438\u043c\u0430\u043d\u0438\u0438 \u0441\u043b\u043e\u0436\u043d\u044b\u0445 \u0441\u043b\u043e\u0432?} other{\u041d\u0443\u0436\u043d\u0430 \u043f\u043e\u043c\u043e\u0449\u044c \u043f\u0440\u0438 \u0447\u0442\u0435\u043d\u0438\u0438 \u043a\u043d\u0438\u0433 \u043d\u0430 \u0430\u043d\u0433\u043b\u0438\u0439\u0441\u043a\u043e\u043c \u044f\u0437\u044b\u043a\u0435?}}" },

				{ "explanation.text",
						"{0,select,true{\u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u043f\u043e\u043c\u043e\u0433\u0430\u044e\u0442 \u044e\u043d\u044b\u043c \u0447\u0438\u0442\u0430\u0442\u0435\u043b\u044f\u043c \u0438 \u0447\u0438\u0442\u0430\u0442\u0435\u043b\u044f\u043c, \u0438\u0437\u0443\u0447\u0430\u044e\u0449\u0438\u043c \u0430\u043d\u0433\u043b\u0438\u0439\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a, \u043f\u043e\u043d\u0438\u043c\u0430\u0442\u044c \u0441\u043b\u043e\u0436\u043d\u044b\u0435 \u0441\u043b\u043e\u0432\u0430 \u0432 \u043a\u043d\u0438\u0433\u0430\u0445.}"
								+ " other{\u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u043f\u043e\u043c\u043e\u0433\u0430\u044e\u0442 \u0447\u0438\u0442\u0430\u0442\u0435\u043b\u044f\u043c, \u0438\u0437\u0443\u0447\u0430\u044e\u0449\u0438\u043c \u0430\u043d\u0433\u043b\u0438\u0439\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a, \u043f\u043e\u043d\u0438\u043c\u0430\u0442\u044c \u0441\u043b\u043e\u0436\u043d\u044b\u0435 \u0441\u043b\u043e\u0432\u0430"
								+ " \u0432 \u043a\u043d\u0438\u0433\u0430\u0445.}}" },

				{ "widget.element.dnt", new GlossWidgetElement( "to make clear", "elucidate", false ) },

				{ "widget.element.dnt.zh", new GlossWidgetElement( "\u9610\u660e", "elucidate", false ) },

				{ "how_to_use.text",
						"\u041a\u043e\u0441\u043d\u0438\u0442\u0435\u0441\u044c \u0441\u043b\u043e\u0432\u0430, \u0447\u0442\u043e\u0431\u044b \u0443\u0432\u0438\u0434\u0435\u0442\u044c \u0435\u0433\u043e \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u0438\u0435, \u0441\u0438\u043d\u043e\u043d\u0438\u043c\u044b \u0438 \u0434\u0440." },

				{ "enable.text.pattern",
						"{0,select,true{\u0427\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u044d\u0442\u0443 \u0444\u0443\u043d\u043a\u0446\u0438\u044e, \u043a\u043e\u0441\u043d\u0438\u0442\u0435\u0441\u044c \u0437\u043d\u0430\u0447\u043a\u0430 \u043c\u0435\u043d\u044e \u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u00AB\u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438\u00BB.}"
								+ " other{\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u0434\u043b\u044f \u0432\u0441\u0435\u0445 \u0441\u043e\u0432\u043c\u0435\u0441\u0442\u0438\u043c\u044b\u0445 \u043a\u043d\u0438\u0433?}}" },

				{ "button.label", "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0421\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438" },

				{ "gloss.widget.height", new Integer(pixVal((float) 37.2)) },

				{ "gloss.widget.padding", new Integer(pixVal((float) 0.51)) },

				{ "gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", Font.PLAIN, 9) },

				{ "gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", Font.ITALIC, 9) },

				{ "gloss.widget.lowconfidence.padding", new Integer(pixVal((float) 1.92)) },

				{ "gloss.widget.term.font", FontCache.getInstance().getFont("serif", Font.PLAIN, 12) },

				{ "gloss.widget.caret.width", new Integer(pixVal((float) 3.6) ) },

				{ "gloss.widget.caret.height", new Integer(pixVal((float) 1.8)) },

				{ "gloss.widget.line.stroke", new BasicStroke((float) 1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, (float) 1, new float[] { 1 }, (float) 0) }

		};

		// Empty, so it contributes no entries; every value here is in CONTENTS_DEFAULT.
		CONTENTS_600x800_167 = new Object[][] {};

		// Empty for the same reason.
		CONTENTS_758x1024_212 = new Object[][] {};

		// Also empty.
		CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
