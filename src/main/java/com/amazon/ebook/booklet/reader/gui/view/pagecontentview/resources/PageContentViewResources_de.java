/*
 * German strings, icons, fonts, colors and layout numbers for the page content view, handed to
 * ListResourceBundle through getContents, which returns the static contents table. The six cursor
 * hints pair a German sentence with an icon-name array, the pan rectangle and selection
 * instruction entries are plain integers, and the article announcement is a pattern with two
 * placeholders. The FontProvider lookups run once, when the class is first initialized.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * GUI resources for the page content view.
 * 
 */
public class PageContentViewResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// The hint texts are German sentences whose {0} is filled with the 5-way icon.
		return contents;
	}

	/**
	 * Lookups must use these keys exactly as spelled, including the "pan.rectange" and
	 * "annoucement" forms. Each hint's {0} is filled by the one icon at index 0 of its array. The
	 * show and hide hints come in pairs per label, so a reworded sentence should keep its single
	 * placeholder.
	 */
	static final Object[][] contents =
	{
        { "popular.highlight.label.hint.show", new CursorHint( "Anzahl der Markierer mit {0} anzeigen.", 
        new String[] { "5way_icon.gif" }, 0 ) },
		{ "popular.highlight.label.hint.hide", new CursorHint( "Anzahl der Markierer mit {0} ausblenden.", 
        new String[] { "5way_icon.gif" }, 0 ) },
		{ "publisher.label.hint.show", new CursorHint( "Drücken Sie {0} , um Kommentatoren anzuzeigen.", 
        new String[] { "5way_icon.gif" }, 0 ) },
		{ "publisher.label.hint.hide", new CursorHint( "Drücken Sie {0} , um Kommentatoren auszublenden.", 
        new String[] { "5way_icon.gif" }, 0 ) },
        { "popular.highlight.and.publisher.label.hint.show", new CursorHint( "Markierer & Kommentatoren mit {0} anzeigen.", 
        new String[] { "5way_icon.gif" }, 0 ) },
		{ "popular.highlight.and.publisher.label.hint.hide", new CursorHint( "Markierer & Kommentatoren mit {0} ausblenden.", 
        new String[] { "5way_icon.gif" }, 0 ) },
		/*
		 * these parameters dictate the position and size of the pan rectangle.
		 */
		{ "pan.rectange.x.divider", new Integer( 2 ) },
		{ "pan.rectange.y.divider", new Integer( 2 ) },
		{ "pan.rectange.x.multiplier", new Integer( 1 ) },
		{ "pan.rectange.y.multiplier", new Integer( 1 ) },
		{ "pan.rectange.x.offset", new Integer( 0 ) },
		{ "pan.rectange.y.offset", new Integer( 0 ) },
		{ "selection.instruction.bound.x.offset", new Integer( 27 ) },
		{ "selection.instruction.bound.y.margin", new Integer( 5 ) },
		{ "selection.instruction.baseline", new Integer( 61 ) },
		{ "selection.instruction.bound.box.width", new Integer( 559 ) },
		{ "color.foreground", Colors.I },
		{ "color.background", Colors.C },
		{ "footer.font", FontProvider.getInstance().getFont(273) },
		{ "article.number.annoucement", new String( "Artikel {0} von {1}" ) }
	};

}
