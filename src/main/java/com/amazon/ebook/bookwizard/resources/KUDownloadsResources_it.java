/*
 * Builds the Italian-language lookup table for the Kindle Unlimited book-pick screen. It holds the
 * button and step labels, a plural-aware header message, the dialog text for the 10-book limit,
 * and the sizes, borders, fonts and grid gap that the screen's widgets use. All state is the
 * inherited CONTENTS_DEFAULT table, which the constructor fills once per instance. Each inner
 * array pairs a key with its value, and no other code runs. Most measurements pass through the
 * inherited pixVal, while fonts come from the shared FontCache instance.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * 
 * This resource bundle contains resources for the Kindle Unlimited downloads view.
*/

public class KUDownloadsResources_it extends KindleResourceBundle
{

/**
 * Fills the table eagerly, so every value exists before any lookup. The three full-width
 * Dimensions read the screen width from the default Toolkit at construction time, so later screen
 * changes are not reflected. The 10-book limit appears in three strings that must be edited
 * together: the =0 branch of downloads.ku.suggestions.header, downloads.description.text and the
 * ConfirmationDialog message. The header's argument is the number of books still selectable: 0
 * gives the "selected 10 books" text, 1 gives "fino a 1 altro libro" and 3 gives "fino a 3 altri
 * libri". The scrollbar Dimension fixes only its width, since its height is 0.
 */
public KUDownloadsResources_it()
{
// My default values
CONTENTS_DEFAULT = new Object[][]
{
	// Downloads
	{ "downloadsNextAction.button.text","FINE" },
	{ "downloads.step.text","Fase 2 di 2"},
	{ "downloads.header.description.text.border", new EmptyBorder( 0, pixVal(10.41f), 0, pixVal(10.41f) ) },
	{ "downloads.header.description.text.dim", new Dimension( Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.4f)) },
	{ "downloads.header.padding", new Integer(pixVal(12.9f)) },
	// Panel for kindle unlimited icon and description of subscription
	{"downloads.kindleunlimited.panel.dim", new Dimension( Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.0f)) },
	{ "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f)) },
	{ "downloads.ku.suggestions.header", "{0,plural,=0 {Hai selezionato 10 libri. Tocca \u2018Fine\u2019 per iniziare a leggere.} one " +
												  "{Scegli fino a {0,number,integer} altro libro. Tocca \u2018Fine\u2019 quando sei pronto per iniziare a leggere.} other " + 
												  "{Scegli fino a {0,number,integer} altri libri. Tocca \u2018Fine\u2019 quando sei pronto per iniziare a leggere.}}" },
	{ "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7) },
	{ "downloads.subHeader.padding.top", new Integer(pixVal(11.0f)) },
	{ "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f)) },
	{ "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
	{ "downloads.description.text", "Benvenuto in Kindle Unlimited! Ecco alcuni dei libri pi\u00f9 interessanti per i generi che hai selezionato. Scegli fino a 10 libri e inizia a leggere. " },
	// Main panel for Suggestions view
	{ "downloads.mainPanel.dimensions", new Dimension( Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f) ) },
	// Vertical scrollbar dimensions for mainPanel
	{ "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0)},
	// Suggestions grid
	{ "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f),pixVal(3.5f)) },
	// Cover Image icon sizes
	{ "CoverImage.icon.tap.padding", new Integer(pixVal(7.0f)) },
	{ "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f)) },
	{ "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
	{ "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
	{ "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f)) },
	{ "CoverImage.icon.checkbox.checkMark.text", "\uF848" }, // Check mark glyph (code point F848)
	{ "CoverImage.info.icon.accessibility.label", "Informazioni sul libro" },
	{ "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9) },

	{ "downloads.ConfirmationDialog.title", "Impossibile selezionare il libro"},
	{ "downloads.ConfirmationDialog.message", "Puoi selezionare fino a 10 libri alla volta. Deseleziona un libro prima di selezionarne uno nuovo."},
	{ "downloads.ConfirmationDialog.ok.text", "OK"},

	// Suggestions item dimensions 
	{ "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) },
};
}

}
