/*
 * Supplies the Chinese large-layout resources for the reader's toolbar: fonts, button labels,
 * share and display-options icons, strut and rigid-area sizes, and the borders of emulated
 * command-bar buttons. The constructor puts everything into the inherited CONTENTS_DEFAULT table.
 * Unlike the sharing bundle, it assigns no resolution-specific table.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ReaderResources_large_zh extends KindleResourceBundle
{

	/**
	 * Each construction builds fresh fonts, icons and borders.
	 */
	public ReaderResources_large_zh()
	{

		// Font sizes 5, 7 and 9 are passed as given, while spacing goes through pixVal. Each icon
		// group loads a normal, a disabled and an XOR image from classpath assets through
		// createImageIcon. The left rigid area is zero in both dimensions. Every button border
		// pairs a fixed 2-pixel black line, not scaled by pixVal, with scaled empty padding. The
		// .ru variant narrows the horizontal padding from 6.955 to 2.17, the note editor uses
		// 4.055, and the note viewer has none.
		CONTENTS_DEFAULT = (new Object[][] { 
		    {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		    
		    // GoTo button in toolbar
		    {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
		    {"goto.menu.button.text", "前往"},
		    
			{"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
			// "Share" button
            {"sharing.button.text", "分享"},
            {"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
            {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")},
            {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")},
            {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")},
            // "Display Options" button
		    {"font.button.text", "页面显示"},
		    {"font.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"font.menu.img", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_large.png")},
			{"font.menu.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/viewOptionsXOR_large.png")},
			{"font.menu.img.disabled", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_disabled_large.png")},
			
			{"toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(12.96f))},
			{"toolbar.leftpanel.horizontalstrut.width", Integer.valueOf(pixVal(7.8f))},
			{"toolbar.rightpanel.horizontalstrut.width", Integer.valueOf(pixVal(3.72f))},
			{"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.00f), pixVal(0.00f))},
			{"toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08f), pixVal(23.75f))},
			
			// Border for GoTo menu buttons
			{"goto.menu.action.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f), pixVal(5.24f)))},
			// Boundaries of emulated toolbar buttons
			{"reader.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f)))},
            {"reader.commandbar.button.border.ru", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f)))},
			// Boundaries of emulated toolbar buttons in Note Editing Dialog
            {"noteeditor.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f)))},
			// Boundaries of emulated toolbar buttons in Note Viewing Dialog
            {"viewnote.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f), pixVal(0), pixVal(6.955f), pixVal(0)))}
			});
		
	}
	
}
