/*
 * Supplies Spanish resources for the terms-and-conditions dialog: sizes, borders, fonts and close
 * icons for its title and command bars, spinner metrics, error messages, and HTML templates for
 * the terms text. The constructor fills CONTENTS_DEFAULT and then a second table,
 * CONTENTS_1264x1680_300, which holds two of the same keys with point sizes one larger. The HTML
 * entries are patterns whose placeholders line up: the font values fill the style attribute, the
 * style fills a div, and head and body fill the page.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class TermsandConditionResources_es extends KindleResourceBundle
{
	/**
	 * Computed once, when the class initializes, so every instance shares the same pixel thickness
	 * derived from 0.69; it is boxed as the TermsDialog.border.thickness value.
	 */
	private final static int borderThickness = pixVal(.69f);
	public TermsandConditionResources_es()
	{

		// The three-item html.content.font array matches the {0} family, {1} size and {2} style
		// slots of html.tag.style.font, giving for example font-family:AmazonEmber-Regular;
		// font-size:6pt; font-style:normal. html.tag.div takes a direction, attribute text and
		// content. The header style embeds pixVal margins as numbers concatenated at construction.
		// Keys mix the prefixes Termsdialog and TermsDialog, and each must be looked up as
		// written.
		CONTENTS_DEFAULT = new Object[][]
		{
		// TermsDialog
		{ "TermsDialog.title.height", new Integer( pixVal( 31.89f) ) },
		{ "Termsdialog.dimension", new Dimension( pixVal( 215.82f ), pixVal( 298.59f ) ) },
		{ "Termsdialog.commandbar.dimension", new Dimension( pixVal(215.82f), pixVal(51.55f) ) },
		{ "Termsdialog.commandbar.doneButton.border", new EmptyBorder( pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f) ) },
		{ "TermsDialog.commandbar.button.prefsize", new Dimension( pixVal(41f), pixVal(29f) ) },
		{ "TermsDialog.commandbar.border.portrait", new EmptyBorder(pixVal(12.03f),pixVal(10f), pixVal(2.39f), pixVal(12.64f)) },
		{ "TermsDialog.contentpanel.border", BorderFactory.createEmptyBorder(0,pixVal(11.99f), 0, pixVal(0f)) },
		{ "TermsDialog.titlePanel.border", new EmptyBorder(pixVal(11.99f),pixVal(11.99f), pixVal(6.47f), pixVal(11.99f)) },
		{ "TermsDialog.title.font", FontCache.getInstance().getFont( "AmazonEmber-Medium", Font.BOLD, 10 ) },
		{ "TermsDialog.round.corners.radius", new Insets( pixVal(.96f), pixVal(.96f), pixVal(.96f), pixVal(.96f) ) },
		{ "TermsDialog.border.thickness", new Integer( borderThickness ) },

		// Commandbar
		{ "Termsdialog.commandbar.doneButton.Font", FontCache.getInstance().getFont( "AmazonEmber-Regular", Font.PLAIN, 9 ) },
		{ "Terms.close.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon.png") },
		{ "Terms.close.xor.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png") },
		// gap between dialog end and close icon
		{ "TermsDialog.title.close.gap", new Integer( pixVal(8.49f) ) },

		// Labels and texts ...
		{ "Terms.title.Label", "Términos y condiciones" },
		{ "Terms.doneButton.Label", "LISTO" },
		
		{ "html.content.font", new Object[] {"AmazonEmber-Regular", "6pt", "normal"} },
		{ "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },
		{ "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },
		{ "html.tag.header.style", "<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;} ul{margin-top:0px; margin-bottom:" + pixVal(8.39f) + "px;} p:not(:last-child){margin-top:0px; margin-bottom:" + pixVal(9.35f) + "px;} </style>" },
		{ "html.tag.body", "<html><head>{0}</head><body><div id=\"tnc\">{1}</div></body></html>" },
		
		{ "dialog.textarea.doc.border.insets", new Insets( pixVal(0f), pixVal(9.44f), pixVal(0f), pixVal(9.33f) ) },
		{ "dialog.textarea.dimension.portrait", new Dimension( pixVal(203.84f), pixVal(216.06f) ) },
		
		{ "dialog.scrollbar.vertical.dimension", new Dimension( pixVal(14.33f), 0 ) },
		
		// max height for each content message box.
		{ "dialog.textarea.repeating.height", new Integer( pixVal(12f) ) },
		{ "TermsDialog.manual.spinner.ring.height", new Integer( pixVal(3.4f) ) },
		{ "TermsDialog.manual.spinner.size", new Dimension( pixVal(25.47f),pixVal(25.47f) ) },
		{ "TermsDialog.manual.spinner.padding", new Integer( pixVal(83.45f) ) },
		// Gap of spinner within progress bar.
		{ "TermsDialog.spinner.gap" , new Integer( pixVal(5.77f) ) },
		{ "response.cannot.contact.server", "No ha sido posible contactar con el servidor. Inténtalo de nuevo más tarde." },
		
		// for all kinds of error and fatal error messages.
		{ "response.generic.error", "Ha surgido un error. Vuelve a intentarlo." },
		// responses to User.
		{ "html.message.errors.font", new Object[] {"dialog, serif", "9pt", "normal"} },
		
		};
		
		// Repeats html.content.font and html.message.errors.font with 7pt and 10pt in place of 6pt
		// and 9pt; every other key exists only in the default table.
		CONTENTS_1264x1680_300 = new Object[][]
		{
			{ "html.content.font", new Object[] {"AmazonEmber-Regular", "7pt", "normal"} },
			{ "html.message.errors.font", new Object[] {"dialog, serif", "10pt", "normal"} },
		};
	}
}
