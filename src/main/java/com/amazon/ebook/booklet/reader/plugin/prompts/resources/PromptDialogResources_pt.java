/*
 * Supplies the Portuguese values for a dialog that offers to switch reading to the Bookerly font.
 * These are the title, header and message strings, two button labels, a header image, two Bookerly
 * fonts, scaled widths and paddings, and borders for the secondary header and the command bar
 * buttons. The constructor fills one key/value table, and no screen-specific tables are set.
 * Callers look values up by exact key string. The value type changes from key to key, so each
 * caller must cast to the type stored here.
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

/**
 * Portuguese resources for the new-font prompt dialog: text, an image, fonts, pixel sizes and
 * borders.
 */
public class PromptDialogResources_pt extends KindleResourceBundle {
	/**
	 * Builds the whole table once for each bundle instance, so the image load, both FontCache
	 * lookups and every pixVal call run here, not on lookup. Each row pairs one key with one
	 * value. The widths, paddings and message width are Integers, and maxRows is an unscaled
	 * Integer of 10. The secondary header border stacks a 1-pixel black rule with 10 empty pixels
	 * inside it, on both top and bottom, which gives 11 unscaled pixels on each of those sides and
	 * none at the sides.
	 */
	public PromptDialogResources_pt() {
		// Sizes go through pixVal, so they scale with the screen; plain integers such as the
		// border widths and maxRows do not scale.
		CONTENTS_DEFAULT = new Object[][] { 
			{
				"new.font.prompt.dialog.bookerly.title",
				"Apresentação da Bookerly"
			},
			{
				"new.font.prompt.dialog.bookerly.header.secondary",
				"Uma nova fonte para leitura da Amazon"
			},
			{
				"new.font.prompt.dialog.bookerly.message",
				new String("A Bookerly foi criada exclusivamente para o Kindle e projetada para telas digitais—para que a leitura fique mais rápida e mais fácil com menos cansaço visual.\n\nTente ler com essa fonte. É sempre possível alterar a fonte ao tocar no botão Texto (Aa).")
			},
			{
				"new.font.prompt.dialog.bookerly.option.no",
				"NÃO"
			},
			{
				"new.font.prompt.dialog.bookerly.option.yes",
				"USAR A BOOKERLY"
			},
			{
				"new.font.prompt.dialog.bookerly.header.primary.image",
				createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")
			},
			{
				"new.font.prompt.dialog.bookerly.header.secondary.font",
				FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8)
			},
			{
				"new.font.prompt.dialog.bookerly.message.font",
				FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8)
			},
			{
				"new.font.prompt.dialog.bookerly.width.portrait",
				new Integer(pixVal(215.827f))
			},
			{
				"new.font.prompt.dialog.bookerly.width.landscape",
				new Integer(pixVal(291.607f))
			},
			{
				"new.font.prompt.dialog.bookerly.header.primary.padding.top",
				new Integer(pixVal(6.1f)) // pixVal(8f * .763f)
			},
			{
				"new.font.prompt.dialog.bookerly.header.primary.padding.bottom",
				new Integer(pixVal(4.8f)) // pixVal(6.3f * .763f)
			},
			{
				"new.font.prompt.dialog.bookerly.header.seondary.line.padding",
				new Integer(pixVal(2.4f)) // pixVal(3.15f * .763f)
			},
			{
				"new.font.prompt.dialog.bookerly.header.secondary.border",
				BorderFactory.createCompoundBorder(
					new MatteBorder(1, 0, 1, 0, KindleColor.BLACK), 
					new EmptyBorder(10, 0, 10, 0)
				)
			},
			{
				"new.font.prompt.dialog.bookerly.message.width",
				new Integer(pixVal(196.18f))
			},
			{
				"new.font.prompt.dialog.bookerly.message.maxRows",
				new Integer(10)
			},
			{
				"new.font.prompt.dialog.bookerly.message.padding.top",
				new Integer(pixVal(5.76f)) // pixVal(7.55f * 76.3f%)
			},
			{
				"new.font.prompt.dialog.bookerly.message.padding.bottom",
				new Integer(pixVal(5.76f)) // pixVal(7.55f * 76.3f%)
			},
			{
				"new.font.prompt.dialog.bookerly.message.padding.side",
				new Integer(pixVal(10.08f)) // pixVal(13.2f * 76.3f%)
			},
			{
				"new.font.prompt.dialog.commandbar.button.border",
				new FragmentBorder(Color.darkGray, FragmentBorder.TOP)
			}
		};
	}
}
