package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Localized resources.
 * 
 */
public class PageFooterUIResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Several fonts here come from the same FontProvider instance with the same argument. Each entry
		// holds whatever object that call returns.
		return contents;
	}

	/*
	 * Colors, sizes, fonts, etc.
	 */
	static final Object[][] contents =
	{
		{ "secondary.indicator.size", new Integer( 4 ) },
		{ "reading.indicator.side", new Integer( 3 ) },
		{ "reading.indicator.height", new Integer( 4 ) },
		{ "button.article.label", "Schließen" },
		{ "text.article.spacer", new Integer( 5 ) },
		{ "section.list.button.label", "Rubriken & Artikel zeigen" },
		{ "article.list.button.label", "Artikelliste anzeigen" },
		{ "page.section.info.font", FontProvider.getInstance().getFontWithAntialias(275, true) }, 
		{ "button.section.label", "Schließen" },
		{ "close.search.result.label", "Schließen" },
		{ "article.prev.label", "Vorh. Artikel" },
		{ "article.next.label", "Näch. Artikel" },
		{ "footer.label.font", "SansSerif-aa" },
		{ "footer.label.font.size", new Integer( FontProvider.getInstance().getFont( 785 ).getSize() ) },
		{ "footer.label.centre.font", FontProvider.getInstance().getFontWithFlags(273, true, true) }, 
		{ "prev.next.marker.font", FontProvider.getInstance().getFontWithAntialias(17, true) }, 
		{ "next.article.marker.text", "Nächster Artikel: " },
		{ "next.article.marker.font", FontProvider.getInstance().getFont( 785 ) },
		{ "next.article.font", FontProvider.getInstance().getFont( 785 ) },
		{ "next.prev.article.label.font", FontProvider.getInstance().getFont( 785 ) }, 
		{ "footer.label.cursor.clearance", new Integer( 5 ) },
		{ "color.foreground", Colors.f },
		{ "color.background", Colors.K },
		{ "color.progressbar", Colors.l },

		/** default marker format */
		{ "next.article.marker.message", new MessageFormat ( "Nächster Artikel: {0}" ) },

		/* one pixel per side as the expansion length of the bounding rectangle */
		{ "rectangle.bounding.protrusion.length", new Integer( 1 ) },
		{ "footer.ui.margin", new Integer( 39 ) },
		{ "footer.y.offset", new Integer( 11 ) },
		{ "progreebar.height", new Integer( 3 ) },
		{ "label.y.offset", new Integer( -16 ) },
		{ "right.arrow.x.offset", new Integer( -6 ) },
		{ "nav.string.x.offset", new Integer( 17 ) },
		{ "nav.string.y.offset", new Integer( 21 ) },
		{ "arrow.y.offset", new Integer( 10 ) },
		{ "button.x.offset", new Integer( 200 ) },
		{ "button.y.offset", new Integer( 5 ) },
		{ "bounding.rect.height", new Integer( 6 ) },
		{ "bounding.rect.arc.width", new Integer( 6 ) },
		{ "bounding.rect.arc.height", new Integer( 4 ) },
		{ "tick.width", new Integer( 3 ) },
		{ "tick.height", new Integer( 2 ) },
		{ "progressmeter.side.margin", new Integer( 3 ) },

		/* font used for each components */
		{ "footer.font", FontProvider.getInstance().getFont(270) },
		{ "percent.font", FontProvider.getInstance().getFont(273) },
		{ "location.font", FontProvider.getInstance().getFont(273) },
		{ "annotations.font", FontProvider.getInstance().getFont(273) },
		
		{ "article.height.adjust", new Integer(16) },

	};

}
