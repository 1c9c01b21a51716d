/*
 * Builds the Dutch text, fonts, icons, sizes and HTML templates for a terms dialog as key-value
 * rows that the KindleResourceBundle parent receives through two tables. Most sizes are a factor
 * times 16 passed through pixVal, so the dialog's 13.48875 by 18.661875 becomes 215.82 by 298.59
 * before pixVal. The HTML entries are MessageFormat-style patterns with numbered slots:
 * html.tag.div takes direction, extra attributes and content as {0}, {1} and {2}, and its {1} slot
 * fits the attribute text that html.tag.style.font produces. The constructor fills both tables,
 * and the class keeps no other instance state.
 */
package com.amazon.ebook.terms.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Keys are exact strings, so callers must match the mixed "Termsdialog" and "TermsDialog" prefixes
 * exactly as written. Every font, border and icon is made anew in each constructor call, and only
 * BORDER_THICKNESS is shared across instances. The done button border passes raw factors such as
 * 6.47 to pixVal without the 16 multiplier, as BORDER_THICKNESS does.
 */
public class TermsandConditionResources_nl extends KindleResourceBundle {
	/**
	 * This is computed once when the class loads and reused for TermsDialog.border.thickness.
	 * Unlike most sizes here, it is not multiplied by 16.
	 */
	private static final int BORDER_THICKNESS = pixVal(0.69f);

	/**
	 * Construct a new instance.
	 */
	public TermsandConditionResources_nl() {

		// html.content.font holds family, size and style in that order, matching {0}, {1} and {2}
		// of html.tag.style.font. The margins in html.tag.header.style are concatenated into the
		// string at construction, for example 0.524375 × 16 = 8.39 before pixVal, so they stay
		// fixed once the bundle exists. html.tag.body takes the head markup as {0} and the content
		// as {1}.
		final Object[][] RES_CONTENTS = {

				{ "TermsDialog.title.height", new Integer(pixVal(1.993125f*(16f/1f))) },
				{ "Termsdialog.dimension", new Dimension(pixVal(13.48875f * (16f / 1f)),
						pixVal(18.661875f * (16f / 1f))) },
				{ "Termsdialog.commandbar.dimension",
						new Dimension(pixVal(13.48875f * (16f / 1f)), pixVal(3.221875f * (16f / 1f))) },
				{ "Termsdialog.commandbar.doneButton.border",
						new EmptyBorder(pixVal(6.47f), pixVal(7.19f), pixVal(6.48f), pixVal(7.19f)) },
				{ "TermsDialog.commandbar.button.prefsize",
						new Dimension(pixVal(2.5625f * (16f / 1f)), pixVal(1.8125f * (16f / 1f))) },
				{ "TermsDialog.commandbar.border.portrait",
						new EmptyBorder(pixVal(0.751875f * (16f / 1f)), pixVal(0.6250f * (16f / 1f)),
								pixVal(0.149375f * (16f / 1f)), pixVal(0.79f * (16f / 1f))) },
				{ "TermsDialog.contentpanel.border",
						BorderFactory.createEmptyBorder(0, pixVal(0.749375f * (16f / 1f)), 0, pixVal(0f * (16f / 1f))) },
				{ "TermsDialog.titlePanel.border",
						new EmptyBorder(pixVal(0.749375f * (16f / 1f)), pixVal(0.749375f * (16f / 1f)),
								pixVal(0.404375f * (16f / 1f)), pixVal(0.749375f * (16f / 1f))) },

				{ "TermsDialog.title.font",
						FontCache.getInstance().getFont("AmazonEmber-Medium", Font.BOLD, 10) },
				{ "TermsDialog.round.corners.radius",
						new Insets(pixVal(0.06f * (16f / 1f)), pixVal(0.06f * (16f / 1f)), pixVal(0.06f * (16f / 1f)),
								pixVal(0.06f * (16f / 1f))) },
				{ "TermsDialog.border.thickness", new Integer(BORDER_THICKNESS) },

				{ "Termsdialog.commandbar.doneButton.Font",
						FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 9) },
				{ "Terms.close.icon",
						createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon.png") },
				{ "Terms.close.xor.icon",
						createImageIcon("/com/amazon/ebook/bookwizard/assets/close_icon_inverted.png") },
				{ "TermsDialog.title.close.gap", new Integer(pixVal(0.530625f * (16f / 1f))) },
				{ "Terms.title.Label", "Voorwaarden" },
				{ "Terms.doneButton.Label", "GEREED" },

				{ "html.content.font", new Object[] { "AmazonEmber-Regular", "6pt", "normal" } },
				{ "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },
				{ "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },
				{ "html.tag.header.style",
						"<style type=\"text/css\"> div{overflow-wrap: break-word; word-wrap: break-word;} ul{margin-top:0px; margin-bottom:"
								+ pixVal(0.524375f * (16f / 1f)) + "px;} p:not(:last-child){margin-top:0px; margin-bottom:"
								+ pixVal(0.584375f * (16f / 1f)) + "px;} </style>" },
				{ "html.tag.body",
						"<html><head>{0}</head><body><div id=\"tnc\">{1}</div></body></html>" },

				{ "dialog.textarea.doc.border.insets",
						new Insets(pixVal(0f * (16f / 1f)), pixVal(0.59f * (16f / 1f)), pixVal(0f * (16f / 1f)),
								pixVal(0.583125f * (16f / 1f))) },
				{ "dialog.textarea.dimension.portrait",
						new Dimension(pixVal(12.74f * (16f / 1f)), pixVal(13.50375f * (16f / 1f))) },
				{ "dialog.scrollbar.vertical.dimension",
						new Dimension(pixVal(0.895625f * (16f / 1f)), 0) },
				{ "dialog.textarea.repeating.height", new Integer(pixVal(0.75f * (16f / 1f))) },
				{ "TermsDialog.manual.spinner.ring.height", new Integer(pixVal(0.2125f * (16f / 1f))) },
				{ "TermsDialog.manual.spinner.size",
						new Dimension(pixVal(1.591875f * (16f / 1f)), pixVal(1.591875f * (16f / 1f))) },
				{ "TermsDialog.manual.spinner.padding", new Integer(pixVal(5.215625f * (16f / 1f))) },

				{ "TermsDialog.spinner.gap", new Integer(pixVal(0.360625f * (16f / 1f))) },
				{ "response.cannot.contact.server",
						"Kan geen verbinding maken met de server. Probeer het later nogmaals." },
				{ "response.generic.error", "Er is een fout opgetreden. Probeer het nogmaals." },
				{ "html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } }

		};

		// This table has only two keys, each a font one point larger than in the default table:
		// 7pt content and 10pt errors.
		final Object[][] RES_CONTENTS_1264x1680_300 = { { "html.content.font",
				new Object[] { "AmazonEmber-Regular", "7pt", "normal" } },
				{ "html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal" } } };

		// Both tables are fully built before either field is assigned, so the default rows, the
		// two icon loads included, are created in full even when only the other table's rows are
		// read.
		CONTENTS_DEFAULT = RES_CONTENTS;

		// This table holds only the two font keys, so any other key, such as the dialog sizes or
		// labels, has no entry in it.
		CONTENTS_1264x1680_300 = RES_CONTENTS_1264x1680_300;

	}
}
