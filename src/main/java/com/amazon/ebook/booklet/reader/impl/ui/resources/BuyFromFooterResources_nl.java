/*
 * Supplies the Dutch text and the layout values for the buy footer as key/value pairs: display
 * strings, fonts from the shared FontCache, integer sizes, empty borders, an image icon and
 * grid-bag constraints. Some strings carry message placeholders: the price goes into {0} of the
 * buy text, and a download fraction goes into {0,number,percent}. The constructor is the only code
 * here. It fills the inherited CONTENTS_DEFAULT table with every entry and leaves the three
 * resolution-named tables empty.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Adds no fields or methods of its own. Its behaviour comes from the tables the constructor
 * assigns and from the inherited pixVal and createImageIcon helpers.
 */
public class BuyFromFooterResources_nl extends KindleResourceBundle {
	/**
	 * Constructor.
	 */
	public BuyFromFooterResources_nl() {
		// Each row is a key followed by its value, and every value is built at once when the
		// bundle is constructed. The fonts, the icon, the borders and the constraints therefore
		// exist before any key is looked up. The header, title and author layouts differ only in
		// their second argument (0, 1, 2), which stacks the rows. The header also has a first
		// weight of .5 where the title and author have 1. The separator and middle-panel layouts
		// use the same 0 to 2 sequence with NORTH, CENTER and SOUTH anchors.
		CONTENTS_DEFAULT = new Object[][] {
				{"buyfromfooter.buy.price.text", "Kopen voor {0}"},
				{"buyfromfooter.buy.now.text", "Nu kopen"},
				{"buyfromfooter.details.text", "Bekijken in Store"},
				{"buyfromfooter.learnmore.text", "Meer informatie"},
				{"buyfromfooter.processing", "Aankoop wordt verwerkt..."},
				{"buyfromfooter.cancelling", "Aankoop wordt geannuleerd..."},
				{"buyfromfooter.wait.to.repurchase", "Je kunt deze titel over enkele minuten opnieuw kopen."},
				{"buyfromfooter.label.cancel.text", "Per ongeluk gekocht? <ul>Bestelling annuleren</ul>"},
				{"buyfromfooter.download.thankyou", "Bedankt voor je aankoop"},
				{"buyfromfooter.downloading", "Downloaden"},
				{"buyfromfooter.download.pattern", "Downloaden - {0,number,percent}"},
				{"buyfromfooter.download.error", "Downloadfout"},
				{"buyfromfooter.connection.required.tap.to.connect", "Netwerkverbinding vereist. Tik hier om te verbinden."},
				{"buyfromfooter.open.text", "Openen"},
				{"buyfromfooter.download.text", "Downloaden"},
				{"buyfromfooter.next.in.series.label", "Volgende in de reeks"},
				{"ku_panel.title.aria_label.accessibility", "Kindle Unlimited"},

				// fonts
				{"buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
				{"buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{"buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{"buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
				{"buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
				{"buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				{"buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

				// sizes
				{"buyfromfooter.separator.thickness", new Integer(2)},
				{"buyfromfooter.inner.separator.thickness", new Integer(1)},

				{"buyfromfooter.panel.button.height", new Integer(pixVal(29.87f))},
				{"buyfromfooter.panel.nextinseries.info.height", new Integer(pixVal(49.79f))},
				{"buyfromfooter.panel.bfs.height", new Integer(pixVal(44.66f))},
				{"buyfromfooter.panel.bfs.info.height", new Integer(pixVal(14.79f))},
				{"buyfromfooter.panel.combined.height", new Integer(pixVal(79.66f))},

				{"kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png")},

				// border
				{"buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
				{"buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, 0)},
				{"buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19f))},
				{"buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
				{"buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
				{"buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0)},
				{"buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
				{"buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.8f), pixVal(4.32f), pixVal(10.8f))},
				{"buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0)},

				// layouts
				{"buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, .5, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
				{"buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
				{"buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1, .3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
				{"buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1, .5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
				{"buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1, .5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0)},
				{"buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1, .5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)}
		};

		// These three tables have zero rows, so they add no entries of their own for their
		// resolution names. Any key a caller wants must therefore come from CONTENTS_DEFAULT
		// above. Unlike this bundle, the sibling UIResources_nl does put a line-gap entry in each
		// of these tables.
		CONTENTS_600x800_167 = new Object[0][];
		CONTENTS_758x1024_212 = new Object[0][];
		CONTENTS_1072x1448_300 = new Object[0][];
	}
}
