/*
 * Provides a single Italian-language layout table that covers both forms of the Kindle Unlimited
 * subscription screen. Values that differ between the two plans are stored under keys ending in
 * .MONTHLY or .FREE_PREVIEW, while values shared by both plans use unsuffixed keys. Code reading a
 * per-plan entry must therefore append the matching suffix, while shared entries are read by the
 * bare key. The constructor fills the inherited CONTENTS_DEFAULT table once, and most measurements
 * go through the inherited pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * 
 * This resource bundle contains resources for the Kindle Unlimited subscription view.
*/

public class KuSubscriptionResources_it extends KindleResourceBundle
{

/**
 * The suffixed keys cover the top and bottom panel sizes, the subscribe button's top padding,
 * size, text and border, the "later" button's top padding, and the legal panel's size and top
 * padding; every other key is shared. The FREE_PREVIEW panel sizes and button padding, size, text
 * and border equal the free-preview bundle's values. Several MONTHLY values differ from the
 * monthly bundle, such as a top panel height of 216 against 270 and a button width of 152.68
 * against 139.08, so editing one file leaves the other unchanged. The legal font's getFont call
 * passes 5 as its last argument, and mayBeLaterButton.dim is 75.00 by 6.00.
 */
public KuSubscriptionResources_it()
{
// My default values
CONTENTS_DEFAULT = new Object[][]
{
	// Top Panel
	{"KuSubscriptionTopPanel.dim.MONTHLY", new Dimension( pixVal(257.28f), pixVal(216f))},
	{"KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension( pixVal(257.28f), pixVal(187.98f)) },
	{"KuSubscriptionTopPanel.border", new EmptyBorder( 0, pixVal(11.04f), 0, pixVal(11.04f) ) },
	{"KuSubscriptionTopPanel.logo.dim",new Dimension( pixVal(257.28f), pixVal(13.04f))},
	{"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
	{"KuSubscriptionTopPanel.descriptionPanel.dim",new Dimension( pixVal(188.88f), pixVal(89.25f))},
	{"KuSubscriptionTopPanel.description.dim", new Dimension( pixVal(188.88f), pixVal(89.25f) ) },
	{"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f)) },
	{"KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
	{"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
	{"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)) },
	{"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
	// Bottom Panel
	{"KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension( pixVal(257.28f), pixVal(106.06f))},
	{"KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension( pixVal(257.28f), pixVal(134.08f)) },
	{"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
	{"KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22.00f)) },
	{"KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f)) },
	{"KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",new Dimension( pixVal(152.68f), pixVal(21.13f))},
	{"KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW",new Dimension( pixVal(156.68f), pixVal(21.13f))},
	{"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "INIZIA IL TUO MESE GRATUITO" },
	{"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW", "INIZIA A LEGGERE I TUOI LIBRI GRATUITI" },
	{"KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(0.96f),
																								  pixVal(0.96f),
                              																	   pixVal(0.96f),
                              																	   KindleColor.BLACK,
                              																	   KindleColor.BLACK,
                              																	   0,
                              																	   0),
	   																					 		BorderFactory.createEmptyBorder(pixVal(7.68f),
                              																	  		pixVal(7.68f),
                              																	  		pixVal(7.68f),
                              																	  		pixVal(7.68f))) },
	{"KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(1.1f),
	                              																	  pixVal(1.1f),
                              																	  pixVal(1.1f),
                              																	  KindleColor.BLACK,
                              																	  KindleColor.BLACK,
                              																	  0,
                              																	  0),
	   																					 		BorderFactory.createEmptyBorder(pixVal(7.68f),
                              																	  		pixVal(7.68f),
                              																	  		pixVal(7.68f),
                              																	  		pixVal(7.68f)))},
	{"KuSubscriptionBottomPanel.mayBeLaterButton.border",BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
	{"KuSubscriptionBottomPanel.mayBeLaterButton.dim",new Dimension( pixVal(75.00f), pixVal(6.00f))},
	{"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f)) },
	{"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f)) },
	{"KuSubscriptionBottomPanel.mayBeLaterButton.text", "FORSE PI\u00d9 TARDI" },
	{"KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY",new Dimension(pixVal(257.28f), pixVal(40.24f)) },
	{"KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW",new Dimension(pixVal(257.28f), pixVal(26.24f)) },
	{"KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f)) },
	{"KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.1f)) },
	{"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },
	{"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", 0, 5) },
	{"KuSubscriptionBottomPanel.legalTextPanel.maxWidth",new Integer(pixVal(236.26f)) },
	{"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7) },
	// Bottom panel - Image
	{ "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }
};
}

}
