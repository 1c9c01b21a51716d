/*
 * Supplies Spanish text, fonts, borders and scaled sizes for the book-rating screen: its header, a
 * bottom panel with a rated-count label and a show-more button, each rating cell, and the
 * confirmation shown for too few ratings. The constructor fills the inherited CONTENTS_DEFAULT
 * table with key/value rows. Message strings keep placeholders for a caller to format.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Every value is built in the constructor, so the FontCache lookups and border objects exist once
 * per bundle instance. Fonts use literal point sizes of 6 and 8, while every dimension, border
 * width and padding goes through pixVal.
 */
public class RatingsResources_es extends KindleResourceBundle
{
	public RatingsResources_es()
	{
		// The header and the bottom panel share the 257.28 width and the same 11.04 side inset;
		// borders take top, left, bottom and right. The star label's plural pattern gives "1
		// estrella" for 1 and "3 estrellas" for 3, and its =0 branch also takes the singular. The
		// 10 in the header and the dialog, and the 3 in the button, are literal text only.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "RatingsScreen.header.description.dim", new Dimension( pixVal( 257.28f ), pixVal( 45.12f ) ) },
			{ "RatingsScreen.header.description.text.border", new EmptyBorder( pixVal( 7.68f ), pixVal( 11.04f ), 0, pixVal( 11.04f ) ) },
			{ "RatingsScreen.header.step.text", "Paso 2 de 2" },
			{ "RatingsScreen.top.header.text", "Ahora, valora algunos libros que hayas leído o marca aquellos que te interesen como \"Quiero leer\". Valora un mínimo de 10 libros para recibir las mejores recomendaciones." },
            { "RatingsBottomPanel.dim", new Dimension( pixVal( 257.28f ), pixVal( 64.40f ) ) },
			{ "RatingsBottomPanel.topPanel.dim", new Dimension( pixVal( 257.28f ), pixVal( 23.76f ) ) },
			{ "RatingsBottomPanel.topPanel.border", new EmptyBorder( 0, pixVal( 11.04f ), 0, pixVal( 11.04f ) ) },
			{ "RatingsBottomPanel.books_rated.text", "Libros valorados: {0, number, integer}" },
			{ "RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
			{ "RatingsBottomPanel.component.padding", new Integer( pixVal( 14.40f ) ) },
			{ "RatingsBottomPanel.showMoreBooks.text", "MOSTRAR 3 LIBROS MÁS" },
			{ "RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
			{ "RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer( pixVal( 4.80f ) ) },
			{ "RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder( BorderFactory.createLineBorder( KindleColor.BLACK, pixVal( 1.1f ) ), BorderFactory.createEmptyBorder( pixVal( 5f ), pixVal( 6f ), pixVal( 5f ), pixVal( 6f ) ) ) },
			{ "RatingsCell.starRating.dim", new Dimension( pixVal( 82.00f ), pixVal( 14.98f ) ) },
			{ "RatingsCell.coverImage.vfiller.dim", new Dimension( 0, pixVal( 7.68f ) ) },
			{ "RatingsCell.starRating.vfiller.dim", new Dimension( 0, pixVal( 10.08f ) ) },
			{ "RatingsCell.wantToReadbutton.dim", new Dimension( pixVal( 72.00f ), pixVal( 21.12f ) ) },
			{ "RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder( KindleColor.BLACK, pixVal( 1.10f ) ) },
			{ "RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
			{ "RatingsCell.wantToReadbutton.text", "QUIERO LEER" },
			{ "RatingsNextAction.ConfirmationDialog.title", "¿Has terminado de explorar?" },
			{ "RatingsNextAction.ConfirmationDialog.message", "Has calificado menos de 10 libros. Califica más libros para obtener mejores recomendaciones." },
			{ "RatingsNextAction.ConfirmationDialog.yes.text", "He terminado" },
			{ "RatingsNextAction.ConfirmationDialog.no.text", "Calificar más" },
			{ "coverImage.dim", new Dimension( pixVal( 72.00f ), pixVal( 120.00f ) ) },
			{ "RatingsCell.coverImage.accessibility.label", "{0} de {1}" },
			{ "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} estrella} one {{0, number,integer} estrella} other {{0, number,integer} estrellas}}" },
			
		};
	}
}
