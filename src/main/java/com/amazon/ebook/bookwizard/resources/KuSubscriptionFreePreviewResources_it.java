/*
 * Provides the Italian-language layout table for the free-preview form of the Kindle Unlimited
 * subscription screen. It is split into a top panel, holding the logo and description text, and a
 * bottom panel, holding the subscribe button, the "later" button, the legal text and a cover
 * image. The constructor fills the inherited CONTENTS_DEFAULT table once. Each row pairs a key
 * with a Dimension, Integer, border, Insets, Font or String. The monthly bundle defines the same
 * key set with other values.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * 
 * This resource bundle contains resources for the Kindle Unlimited free preview subscription view.
*/

public class KuSubscriptionFreePreviewResources_it extends KindleResourceBundle
{

/**
 * Both panels are 257.28 wide, and their heights add to 187.98 + 134.08 = 322.06 before pixVal
 * scaling. The values 5 for description.maxRows and 7 for legalTextPanel.maxRows are plain counts,
 * so unlike the pixel sizes they skip pixVal. The subscribe button uses a compound border: the
 * RoundBorderWithCaret goes outside, built from three pixVal(1.1f) values, two KindleColor.BLACK
 * and two zeros, and an empty pixVal(7.68f) padding goes inside on all four sides, so the label
 * sits that far inside the outline. The description text width limit of 178.41 is narrower than
 * the 188.88 description panel.
 */
public KuSubscriptionFreePreviewResources_it()
{
// My default values
CONTENTS_DEFAULT = new Object[][]
{
	// Top Panel
	{"KuSubscriptionTopPanel.dim", new Dimension( pixVal(257.28f), pixVal(187.98f)) },
	{"KuSubscriptionTopPanel.border", new EmptyBorder( 0, pixVal(11.04f), 0, pixVal(11.04f) ) },
	{"KuSubscriptionTopPanel.logo.dim",new Dimension( pixVal(257.28f), pixVal(13.04f))},
	{"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
	{"KuSubscriptionTopPanel.descriptionPanel.dim",new Dimension( pixVal(188.88f), pixVal(89.25f))},
	{"KuSubscriptionTopPanel.description.dim", new Dimension( pixVal(188.88f), pixVal(89.25f) ) },
	{"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
	{"KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
	{"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
	{"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)) },
	{"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
	// Bottom Panel
	{"KuSubscriptionBottomPanel.dim", new Dimension( pixVal(257.28f), pixVal(134.08f)) },
	{"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
	{"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(6.96f)) },
	{"KuSubscriptionBottomPanel.subscribeButton.dim",new Dimension( pixVal(156.68f), pixVal(21.13f))},
	{"KuSubscriptionBottomPanel.subscribeButton.text", "INIZIA A LEGGERE I TUOI LIBRI GRATUITI" },
	{"KuSubscriptionBottomPanel.subscribeButton.border",BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(1.1f),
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
	{"KuSubscriptionBottomPanel.mayBeLaterButton.dim",new Dimension( pixVal(69.28f), pixVal(23.98f))},
	{"KuSubscriptionBottomPanel.mayBeLaterButton.border",BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
	{"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(22.02f)) },
	{"KuSubscriptionBottomPanel.mayBeLaterButton.text", "FORSE PI\u00d9 TARDI" },
	{"KuSubscriptionBottomPanel.legalPanel.dim",new Dimension(pixVal(257.28f), pixVal(29.24f)) },
	{"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.1f)) },
	{"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },
	{"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", 0, 8) },
	{"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f) ) },
	{"KuSubscriptionBottomPanel.legalTextPanel.maxWidth",new Integer(pixVal(236.26f)) },
	{"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7) },
	// Bottom panel - Image
	{ "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }
};
}

}
