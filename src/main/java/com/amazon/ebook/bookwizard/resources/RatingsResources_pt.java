/*
 * Supplies the Portuguese text and the layout values for the book rating step of the wizard. This
 * covers the header, the per-book rating cells, the bottom panel with its rated count and
 * more-books button, and the confirmation shown when leaving early. Every entry pairs a key with a
 * value in one table. Values of several types sit side by side: plain strings, message patterns,
 * fonts, borders, sizes and pixel counts.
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
 * Keeps all resources in the inherited CONTENTS_DEFAULT table and adds no lookup code of its own.
 */
public class RatingsResources_pt extends KindleResourceBundle {

	/**
	 * Builds the whole table each time an instance is made, so pixVal results, FontCache fonts and
	 * border objects are obtained at that moment. Sizes and gaps go through pixVal, while font
	 * point sizes and zero insets are passed as plain numbers. The rated-count text formats its
	 * argument as an integer, so 12 reads "eBooks classificados: 12". In the star label, both the
	 * =0 and the one branches give the singular, so 0 reads "0 estrela" and 1 reads "1 estrela",
	 * while 4 reads "4 estrelas". The cover label places its two arguments around "de".
	 */
	public RatingsResources_pt()
	{
		// Contents
		CONTENTS_DEFAULT = new Object[][] {
	    	{"RatingsScreen.header.description.dim" , new Dimension(pixVal(257.28f), pixVal(45.12f))},
			{"RatingsScreen.header.description.text.border" ,new EmptyBorder(pixVal(7.68f), pixVal(11.04f),0,pixVal(11.04f))},
			{"RatingsScreen.header.step.text" , "Etapa 2 de 2"},
			{"RatingsScreen.top.header.text" , "Agora, classifique alguns eBooks que você leu ou marque os eBooks nos quais você está interessado como Leitura desejada. Classifique no mínimo 10 eBooks para obter as melhores recomendações."},


			// bottom panel
			{"RatingsBottomPanel.dim" , new Dimension(pixVal(257.28f), pixVal(64.4f))},
			{"RatingsBottomPanel.topPanel.dim" , new Dimension(pixVal(257.28f), pixVal(23.76f))},
			{"RatingsBottomPanel.topPanel.border" , new EmptyBorder(0, pixVal(11.04f) ,0, pixVal(11.04f))},
			{"RatingsBottomPanel.books_rated.text" , "eBooks classificados: {0, number, integer}"},
			{"RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"RatingsBottomPanel.component.padding" , new Integer(pixVal(14.4f))},
			{"RatingsBottomPanel.showMoreBooks.text" , "MOSTRAR 3 OU MAIS EBOOKS"},
			{"RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"RatingsBottomPanel.showMoreBooks.icon_text.space" , new Integer(pixVal(4.8f))},

			{"RatingsBottomPanel.showMoreBooks.border" , BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
					BorderFactory.createEmptyBorder(pixVal(5.0f), pixVal(6.0f), pixVal(5.0f), pixVal(6.0f))
					)},

			// RatingsCell
			{"RatingsCell.starRating.dim" ,  new Dimension(pixVal(82f), pixVal(14.98f))},
			{"RatingsCell.coverImage.vfiller.dim" , new Dimension(0, pixVal(7.68f))},
			{"RatingsCell.starRating.vfiller.dim" , new Dimension(0, pixVal(10.08f))},
			{"RatingsCell.wantToReadbutton.dim" , new Dimension(pixVal(72f), pixVal(21.12f))},
			{"RatingsCell.wantToReadbutton.border" , BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f))},
			{"RatingsCell.wantToReadbutton.label.font" , FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"RatingsCell.wantToReadbutton.text" , "LEITURA DESEJADA"},

			// Exit rating wizard confirmation dialog
			{"RatingsNextAction.ConfirmationDialog.title" , "Concluiu a exploração?"},
			{"RatingsNextAction.ConfirmationDialog.message" , "Você classificou menos de 10 eBooks. Quanto mais eBooks classificar, melhores serão as recomendações." },
			{"RatingsNextAction.ConfirmationDialog.yes.text" , "Concluído"},
			{"RatingsNextAction.ConfirmationDialog.no.text" , "Classificar mais"},

			{"coverImage.dim" , new Dimension(pixVal(72f), pixVal(120f))},

			//Accessibility strings
		    {"RatingsCell.coverImage.accessibility.label" , "{0} de {1}"},
		    {"star.widget.accessibility.label" , "{0,plural,=0 {{0, number,integer} estrela} one {{0, number,integer} estrela} other {{0, number,integer} estrelas}}"},


		};
	}


}
