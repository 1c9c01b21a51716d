/*
 * Builds the German layout table for a yes/no widget and for dialog buttons: labels, fonts, empty
 * borders, a separator and GridBagConstraints for a three-cell row. Sizes come from pixVal on
 * float values and fonts from a single FontCache instance. Several of these objects are built once
 * and stored under more than one key. CONTENTS_DEFAULT alone carries rows.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class GlossDialogUtilResources_de extends KindleResourceBundle
{
	public GlossDialogUtilResources_de() {

		final int buttonHeight = pixVal( 21.22f );
		final int widgetHeight = pixVal( 16.24f );
		final int widgetWidth = pixVal( 32.48f );
		final int separatorThickness = pixVal( 0.96f );
		final int buttonIconSize = pixVal( 5.24f );
		final int xMargin = pixVal( 6.8f );
		final int yMargin = pixVal( 6.67f );
		final int xPadding = pixVal( 4.52f );

		// Fetched once and reused for all three fonts; regularFont is stored under both
		// button.font and button.option.font.
		final FontCache fontCache = FontCache.getInstance();
		final Font lightFont = fontCache.getFont("dialog", Font.PLAIN, 7);
		final Font regularFont = fontCache.getFont("dialog", Font.PLAIN, 8);
		final Font boldFont = fontCache.getFont("dialog", Font.BOLD, 8);

		// Top and bottom get yMargin and the sides get zero, since createEmptyBorder takes top,
		// left, bottom, right. The label border reverses this with xPadding on the left and right,
		// and that one Border object serves both the yes and no labels.
		final Border widgetBorder = BorderFactory.createEmptyBorder( yMargin, pixVal(0f), yMargin, pixVal(0f) );
		final Border widgetLabelBorder = BorderFactory.createEmptyBorder( pixVal(0f), xPadding, pixVal(0f), xPadding );
		// The three constraints put yes, separator and no in columns 0, 1 and 2 of row 0. Their
		// horizontal weights of 0.9, 0.1 and 0.9 split spare width in that ratio, so 19 spare
		// pixels go 9, 1 and 9.
		final GridBagConstraints widgetLabelGbc = KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.9, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(0f)), 0, 0);

		// The separator fills only vertically and is inset by pixVal(2.52f) at top and bottom, so
		// it stops short of the widget's edges.
		final GridBagConstraints separatorGbc = KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(pixVal(2.52f), pixVal(0f), pixVal(2.52f), pixVal(0f)), 0, 0);

		CONTENTS_DEFAULT = new Object[][] { 
			{ "widget.height", new Integer( widgetHeight ) },

			{ "widget.width", new Integer( widgetWidth ) },

			{ "widget.font", lightFont },

			{ "widget.border",
				 widgetBorder },

			{ "widget.yes.label", "Ja" },

			{ "widget.yes.label.border",
				 widgetLabelBorder },

			{ "widget.no.label", "Nein" },

			{ "widget.no.label.border",
				 widgetLabelBorder },

			{ "widget.separator.thickness", new Integer( separatorThickness ) },

			{ "widget.yes.label.constraints",
				 widgetLabelGbc },

			{ "widget.separator.constraints",
				 separatorGbc },

			{ "widget.no.label.constraints",
				 KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, 0.9, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(0f)), 0, 0) },

			{ "button.font", regularFont },

			{ "button.option.font",
				 regularFont },

			{ "button.option.font.bold",
				 boldFont },

			{ "button.height", new Integer( buttonHeight ) },

			{ "button.icon.size", new Integer( buttonIconSize ) },

			{ "button.back.label", "\u25C0 Zur\u00fcck" },

			{ "button.more.label", "Mehr \u25B6" },

			{ "button.other.label",    "Weitere Bedeutungen \u25B6" },

			{ "button.use.label", "Diese Bedeutung verwenden" },

			{ "button.xor.insets", new Insets(pixVal(0f), xMargin, pixVal(0f), xMargin) },
		};

	    CONTENTS_1072x1448_300 = new Object[0][];

	    CONTENTS_758x1024_212 = new Object[0][];

	    CONTENTS_600x800_167 = new Object[0][];
	}
}
