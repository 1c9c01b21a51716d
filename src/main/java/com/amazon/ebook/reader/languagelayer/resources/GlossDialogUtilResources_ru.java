/*
 * Builds the Russian resource table for the yes/no hint widget and the dialog's option buttons:
 * label strings, fonts from FontCache, empty borders, insets and grid-bag constraints, with every
 * size passed through the inherited pixVal conversion. All values are created once in the
 * constructor and stored in CONTENTS_DEFAULT, and the three resolution tables are set to empty
 * arrays. Keys must match the strings the dialog code looks up, because a misspelled key is not
 * caught here.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Russian resources for the yes/no hint widget and the option buttons in the hint dialog.
 */
public class GlossDialogUtilResources_ru extends KindleResourceBundle {

	/**
	 * The yes label, separator and no label sit in grid columns 0, 1 and 2 of one row. The
	 * x-weights are 0.9, 0.1 and 0.9, so nearly all extra width goes to the two labels. The
	 * separator keeps a 2.52 inset at top and bottom.
	 */
	public GlossDialogUtilResources_ru() {

		// The widget width of 32.48 is exactly twice its height of 16.24. The 6.67 widget border
		// pads only the top and bottom, while each label's 4.52 border pads only its left and
		// right. The button.xor.insets entry likewise pads only the sides, with 6.8 on each. The
		// back, more, other and use labels mix literal characters, including the arrow glyphs,
		// with escapes, so the source must be compiled with an encoding that reads those literal
		// characters correctly.
		CONTENTS_DEFAULT = new Object[][] {

				{ "widget.height", new Integer(pixVal((float) 16.24)) },

				{ "widget.width", new Integer(pixVal((float) 32.48)) },

				{ "widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

				{ "widget.border",
						BorderFactory.createEmptyBorder(pixVal((float) 6.67), pixVal((float) 0), pixVal((float) 6.67), pixVal((float) 0)) },

				{ "widget.yes.label", "\u0414\u0430" },

				{ "widget.yes.label.border",
						BorderFactory.createEmptyBorder(pixVal((float) 0), pixVal((float) 4.52), pixVal((float) 0), pixVal((float) 4.52)) },

				{ "widget.no.label", "\u041d\u0435\u0442" },

				{ "widget.no.label.border",
						BorderFactory.createEmptyBorder(pixVal((float) 0), pixVal((float) 4.52), pixVal((float) 0), pixVal((float) 4.52)) },

				{ "widget.separator.thickness", new Integer(pixVal((float) 0.96)) },

				{ "widget.yes.label.constraints",
						KindleSwingUtilities.createGridBagConstraints(
								0,
								0,
								1,
								1,
								0.9,
								1.0,
								GridBagConstraints.EAST,
								GridBagConstraints.BOTH,
								new Insets(
										pixVal((float) 0),
										pixVal((float) 0),
										pixVal((float) 0),
										pixVal((float) 0)),
								0,
								0) },

				{ "widget.separator.constraints",
						KindleSwingUtilities.createGridBagConstraints(
								1,
								0,
								1,
								1,
								0.1,
								1.0,
								GridBagConstraints.CENTER,
								GridBagConstraints.VERTICAL,
								new Insets(
										pixVal((float) 2.52),
										pixVal((float) 0),
										pixVal((float) 2.52),
										pixVal((float) 0)),
								0,
								0) },

				{ "widget.no.label.constraints",
						KindleSwingUtilities.createGridBagConstraints(
								2,
								0,
								1,
								1,
								0.9,
								1.0,
								GridBagConstraints.WEST,
								GridBagConstraints.BOTH,
								new Insets(
										pixVal((float) 0),
										pixVal((float) 0),
										pixVal((float) 0),
										pixVal((float) 0)),
								0,
								0) },

				{ "button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "button.option.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

				{ "button.option.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

				{ "button.height", new Integer(pixVal((float) 21.22)) },

				{ "button.icon.size", new Integer(pixVal((float) 5.24)) },

				{ "button.back.label", "◀ Н\u0430\u0437\u0430\u0434" },

				{ "button.more.label", "Ещ\u0435 ▶" },

				{ "button.other.label", "Д\u0440\u0443\u0433\u0438\u0435 з\u043d\u0430\u0447\u0435\u043d\u0438\u044f ▶" },

				{ "button.use.label", "И\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u044d\u0442\u043e з\u043d\u0430\u0447\u0435\u043d\u0438\u0435" },

				{ "button.xor.insets",
						new Insets(
								pixVal((float) 0),
								pixVal((float) 6.8),
								pixVal((float) 0),
								pixVal((float) 6.8)) }

		};

		// These tables are empty, so all resolutions use the default table.
		CONTENTS_600x800_167 = new Object[][] {};

		// Each assignment puts a new empty array in the field, which replaces whatever it held
		// before this constructor ran.
		CONTENTS_758x1024_212 = new Object[][] {};

		CONTENTS_1072x1448_300 = new Object[][] {};
	}

}
