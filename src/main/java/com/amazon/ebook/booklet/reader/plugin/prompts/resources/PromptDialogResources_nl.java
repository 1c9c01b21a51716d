/*
 * Supplies the Dutch title, header, message and option labels for a dialog that introduces the
 * Bookerly font, along with its image, fonts, sizes and borders. Only the default table is set,
 * and each value is computed once when the constructor runs.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class PromptDialogResources_nl
extends KindleResourceBundle {

	/**
	 * Both fonts ask FontCache for the bookerly family at size 8: italic for the secondary header
	 * and plain for the message.
	 */
	public PromptDialogResources_nl() {
		CONTENTS_DEFAULT = new Object[][] {
			{ "new.font.prompt.dialog.bookerly.title", "Maak kennis met Bookerly" },
			{ "new.font.prompt.dialog.bookerly.header.secondary", "Een nieuw lettertype voor lezen van Amazon" },
			{ "new.font.prompt.dialog.bookerly.message", new String(
			"Bookerly is exclusief gemaakt voor Kindle en ontworpen voor digitale schermen\u2014zodat je sneller en eenvoudiger kunt lezen zonder inspanning.\n"
			+ "\nProbeer het eens als je gaat lezen. Je kunt je lettertype altijd wijzigen door op de knop Tekst (Aa) te tikken.") },

			{ "new.font.prompt.dialog.bookerly.option.no", "NEE, BEDANKT" },
			{ "new.font.prompt.dialog.bookerly.option.yes", "BOOKERLY GEBRUIKEN" },
			{ "new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon ("/com/amazon/ebook/reader/assets/bookerly.png") },
			{ "new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8) },
			{ "new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8) },
			{ "new.font.prompt.dialog.bookerly.width.portrait", new Integer (pixVal (215.827f)) },
			{ "new.font.prompt.dialog.bookerly.width.landscape", new Integer (pixVal (291.607f)) },
			{ "new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1f)) },
			{ "new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8f)) },
			{ "new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4f)) },
			{ "new.font.prompt.dialog.bookerly.header.secondary.border", BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 1, 0,
					KindleColor.BLACK), new EmptyBorder(10, 0, 10, 0)) },
			{ "new.font.prompt.dialog.bookerly.message.width", new Integer (pixVal (196.18f)) },
			{ "new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10) },
			{ "new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76f)) },
			{ "new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76f)) },
			{ "new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08f)) },
			{ "new.font.prompt.dialog.commandbar.button.border", new FragmentBorder (Color.DARK_GRAY, FragmentBorder.TOP) },
		};

	}
}
