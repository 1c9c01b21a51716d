/*
 * Builds the Dutch resource table for the large reader toolbar, the sharing and go-to buttons, and
 * the command bar button borders. All work happens in the constructor, which assigns the inherited
 * CONTENTS_DEFAULT once, so every entry exists as soon as an instance does. No resolution-specific
 * table is assigned here.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dutch toolbar and command bar resources for the large variant. Sizes scale through pixVal; the
 * line part of each compound border stays fixed at 2 pixels on every density.
 */
public class ReaderResources_large_nl extends KindleResourceBundle
{

	/**
	 * The default table is set in the constructor because its icons and fonts come from instance
	 * calls.
	 */
	public ReaderResources_large_nl()
	{
		// Each row pairs a key with its value. In the getFont calls the second argument is the AWT
		// style, where 1 is bold and 0 is plain, so the progress bar and clock use bold size 7 and
		// the go-to button uses plain size 9. The four command bar borders share the 6.955 top and
		// bottom inset, which keeps their buttons the same height. They differ only in side inset:
		// 6.955 for the default, 2.17 for the ru variant, 4.055 for the note editor and 0 for view
		// note.
		CONTENTS_DEFAULT = ( new Object[][] {
			{
				"reader.progressbar.font", FontCache.getInstance().getFont("dialog", 1, 7)
			}, {
				"goto.menu.button.font", FontCache.getInstance().getFont("dialog", 0, 9)
			}, {
				"goto.menu.button.text", "Ga naar"
			}, {
				"reader.clock.label.font", FontCache.getInstance().getFont("dialog", 1, 7)
			}, {
				"sharing.button.text", "Delen"
			}, {
				"sharing.button.font", FontCache.getInstance().getFont("dialog", 1, 5)
			}, {
				"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")
			}, {
				"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")
			}, {
				"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")
			}, {
				"toolbar.separator.size", new Dimension(pixVal(0.68F), pixVal(12.96F))
			}, {
				"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.8F))
			}, {
				"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72F))
			}, {
				"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.0F), pixVal(0.0F))
			}, {
				"toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08F), pixVal(23.75F))
			}, {
				"goto.menu.action.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(8.64F), pixVal(5.24F), pixVal(8.64F), pixVal(5.24F)))
			}, {
				"reader.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(6.955F), pixVal(6.955F), pixVal(6.955F)))
			}, {
				"reader.commandbar.button.border.ru", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(2.17F), pixVal(6.955F), pixVal(2.17F)))
			}, {
				"noteeditor.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(4.055F), pixVal(6.955F), pixVal(4.055F)))
			}, {
				"viewnote.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(0.0F), pixVal(6.955F), pixVal(0.0F)))
			}
		});
	}
}
