/*
 * Spanish strings, fonts, images, layouts and scaled geometry for the smart card dialog: its
 * bounds, card panels, navigation buttons, progress dots and card menu. The constructor fills the
 * inherited default table and one further table. Every size passes through pixVal before the
 * Rectangle, Dimension, border or layout that uses it is built. Several keys come in portrait and
 * landscape pairs.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class SmartCardDialogResources_es extends KindleResourceBundle
{
	/**
	 * Because the tables are built here, each construction loads the four images and asks
	 * FontCache for the three fonts again. The main panel accessibility pattern formats arguments
	 * 1 and 2 as integers, so a card named Notas at position 2 of 5 reads Tarjeta: Notas, 2 de 5.
	 */
	public SmartCardDialogResources_es()
	{
		// Before scaling, the landscape dialog is wider and shorter than portrait (349.72 by
		// 128.211 against 261.09 by 155.792), and the single-card bounds start inset at 10.014,
		// 5.736. The card menu holds at most 4 items in portrait and 3 in landscape. The side
		// panel's matte border draws top, left and bottom edges but no right, and the previous
		// panel's draws top, bottom and right but no left. Title layouts differ only in horizontal
		// gap: 1.396 for the main card title in both orientations, and 5.396 portrait against
		// 2.396 landscape for the previous card title.
		CONTENTS_DEFAULT = new Object[][] {
			// format: int x, int y, int width, int height
			{ "smartcard.dialog.bounds",             new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(261.09f), pixVal(155.792f))  },
			{ "smartcard.dialog.bounds.landscape",   new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(349.72f), pixVal(128.211f))  },
			{ "smartcard.singlecard.dialog.bounds", new Rectangle(pixVal(10.014f), pixVal(5.736f), pixVal(239.8f), pixVal(155.792f))  },
			{ "smartcard.singlecard.landscape.dialog.bounds",   new Rectangle(pixVal(10.014f), pixVal(5.736f), pixVal(328.72f), pixVal(125.792f))  },
			{ "smartcard.singlecard.position.bottom.padding.bottom", new Integer(pixVal(3.6f)) },
			{ "smartcard.dropdown.arrow.pattern", "{0}\u00A0\u00A0\u25BE" }, //$NON-NLS-1$
			{ "smartcard.progressdots.horizontal.padding", new Integer(pixVal(4.32f)) },
			{ "smartcard.progressdots.vertical.padding", new Integer(pixVal(2.4f)) },
			{ "smartcard.progressdots.dimension", new Dimension(pixVal(6.9528f),pixVal(6.9528f))},
			{ "smartcard.progressdots.adjustmentspace", new Dimension(pixVal(1.9528f), pixVal(1.9528f))},
			{ "smartcard.cardmenu.font",          FontCache.getInstance().getFont(Font.DIALOG, Font.PLAIN, 8) },
			{ "smartcard.previousAction.flag", new Boolean(false) },
			{ "smartcard.nextAction.flag", new Boolean(true) },
			{ "smartcard.cardmenu.portrait.maxItems", new Integer(4) },
			{ "smartcard.cardmenu.landscape.maxItems", new Integer(3) },
			{ "smartcard.cardmenu.cellheight", new Integer(pixVal(24f)) },
			{ "smartcard.cardpanel.border",   BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358f)),
				BorderFactory.createEmptyBorder(pixVal(3.396f),pixVal(3.396f),pixVal(0.0f),pixVal(3.396f))) },
			{ "smartcard.sidePanel.border",   BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358f),pixVal(1.358f),pixVal(1.358f),0,KindleColor.BLACK),
				BorderFactory.createEmptyBorder(pixVal(3.396f),pixVal(3.896f),pixVal(0.0f),pixVal(0.0f))) },
		  { "smartcard.previousPanel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358f),0,pixVal(1.358f),pixVal(1.358f),KindleColor.BLACK),
				BorderFactory.createEmptyBorder(pixVal(3.396f),pixVal(0.0f),pixVal(0.0f),pixVal(3.396f))) },
			{ "smartcard.cardpanel.bounds",   new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(135.85f), pixVal(169.811f)) }, 
			{ "smartcard.cardpanel.title.layout", new BorderLayout(pixVal(1.396f), pixVal(0.0f)) },
			{ "smartcard.cardpanel.title.landscape.layout", new BorderLayout(pixVal(1.396f), pixVal(0.0f)) },
			{ "smartcard.previouscardpanel.title.layout", new BorderLayout(pixVal(5.396f), pixVal(0.0f)) },
			{ "smartcard.previouscardpanel.title.landscape.layout", new BorderLayout(pixVal(2.396f), pixVal(0.0f)) },
			{ "smartcard.sidecardpanel.title.size", new Dimension(pixVal(237.736f), pixVal(11.189f)) },  
			{ "smartcard.cardpanel.title.size", new Dimension(pixVal(237.736f), pixVal(10.189f)) },  
			{ "smartcard.cardpanel.title.font",  FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 9) },  
			{ "smartcard.nextcardpanel.title.font",  FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 9) },  
			{ "smartcard.cardpanel.title.separatorspace", new Dimension(pixVal(101.89f), pixVal(3.396f)) },  
			{ "smartcard.cardpanel.title.button.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f)) },  
			{ "smartcard.sidepanel.title.separatorspace", new Dimension(pixVal(16.98f), pixVal(3.396f)) },  
			{ "smartcard.dialog.verticalspacing", new Dimension(pixVal(2.3774f), pixVal(2.3774f))},
			{ "smartcard.previousNavButton.bounds", new Rectangle(pixVal(5.094f), pixVal(67.924f), pixVal(11.887f), pixVal(10.189f)) },
			{ "smartcard.sidecard.size", new Dimension(pixVal(16.98f), pixVal(33.96f)) },
			{ "smartcard.previouscard.panel.dimension", new Dimension(pixVal(14.642f), pixVal(169.811f)) },
			{ "smartcard.nextNavButton.bounds", new Rectangle(pixVal(0.0f), pixVal(67.924f), pixVal(11.887f), pixVal(10.189f)) },
			{ "smartcard.nextcard.panel.dimension", new Dimension(pixVal(16.642f), pixVal(169.811f)) },
			{ "smartcard.nextcard.label.bounds", new Rectangle(pixVal(0.679f), pixVal(0.679f), pixVal(16.981f), pixVal(10.189f)) },
			{ "smartcard.maincard.preferredSize", new Dimension(pixVal(169.811f), pixVal(139.488f)) },
			{ "smartcard.panels.invisiblespace", new Dimension(pixVal(14.642f), pixVal(0.0f)) },
			{ "smartcard.panels.commonborder", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358f)) },
			{ "smartcard.cardMenu.margin", new Integer( pixVal(21.04f) ) },
			{ "smartcard.cardMenu.margin.landscape", new Integer( pixVal(29.0f) ) },  
			{ "smartcard.navButton.backgroundColor", KindleColor.WHITE },
			{ "smartcard.navButton.xorBackgroundColor", KindleColor.BLACK },
			{ "smartcard.navButton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.679f)) },
			{ "smartcard.progressDots.unselected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_inactive.png")},
			{ "smartcard.progressDots.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_active.png")},			
			{ "smartcard.cardMenuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
			{ "smartcard.cardMenuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
			{ "smartcard.peekPanel.goto.label.accessibility", "Ir a la tarjeta: {0}" }, //$NON-NLS-1$
			{ "smartcard.cardpanel.title.accessibility", "Tarjeta: {0}" }, //$NON-NLS-1$
			{ "smartcard.cardpanel.title.dropdown.label.accessibility", "Selección de tarjeta" },	//$NON-NLS-1$
			{ "smartcard.mainPanel.accessibility", "Tarjeta: {0}, {1,number,integer} de {2,number,integer}" } //$NON-NLS-1$
		};
		
		// This second table repeats only the portrait dialog bounds key, with width 265.1 instead
		// of 261.09 and the other three values unchanged; every other key appears only in the
		// default table.
		CONTENTS_1264x1680_300 = new Object[][] {
				{ "smartcard.dialog.bounds",             new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(265.1f), pixVal(155.792f))  },
		};
	}
}
