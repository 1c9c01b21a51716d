/*
 * Supplies one Russian layout table that serves both subscription screen variants. Entries whose
 * value differs between the monthly and free-preview layouts are stored twice, under the same base
 * key ending in .MONTHLY or .FREE_PREVIEW. Entries shared by both variants keep the bare key, so
 * whoever reads the table must know which variant is shown in order to form the right key. As in
 * the other bundles, only the constructor fills the inherited CONTENTS_DEFAULT, and it routes each
 * float measurement through pixVal.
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
 * Holds no fields. Every split key needs a row for each suffix, because a key that has only one
 * suffix present has no entry at all for the other variant.
 */
public class KuSubscriptionResources_ru extends KindleResourceBundle {
	public KuSubscriptionResources_ru() {
		// Top and bottom heights balance so both variants fill the same space: monthly is 216 plus
		// 106.06 and free preview is 187.98 plus 134.08, 322.06 design units either way. Keeping
		// that total equal means changing one panel's height together with the other. Values here
		// need not match the per-variant bundles: the monthly top panel is 216 high rather than
		// 270, the description maxWidth is 188.88 rather than 178.41, and legal text uses a size-5
		// font. The maybe-later border, dimension and text have no suffix and apply to both
		// variants; only its top padding is split, 13.15 for monthly and 22.02 for free preview.
		CONTENTS_DEFAULT = new Object[][] {
			// Monthly Subscription
			{"KuSubscriptionTopPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(216f))},

			// Free Preview
			{"KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(187.98f))},

			// Both
			{"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
			{"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
			{"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
			
			// Both
			{"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
			{"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
			{"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f))},
			{"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
			{"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.80f))},
			{"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f))},
			{"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", 0, 8)},
			
			{"KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(106.06f))},
			{"KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(134.08f))},

			// Both
			{"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},
			
			// Monthly Subscription
			{"KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22f))},
			{"KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f))},
			{"KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY", new Dimension(pixVal(152.68f), pixVal(21.13f))},
			{"KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW", new Dimension(pixVal(156.68f), pixVal(21.13f))},
			{"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "НАЧАТЬ БЕСПЛАТНЫЙ МЕСЯЦ"},
			{"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW", "НАЧАТЬ ЧИТАТЬ БЕСПЛАТНЫЕ КНИГИ"},
			{"KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY", 
				BorderFactory.createCompoundBorder(
						new RoundBorderWithCaret(pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
						BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
					)
				},
			{"KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW", 
				BorderFactory.createCompoundBorder(
						new RoundBorderWithCaret(pixVal(1.10f), pixVal(1.10f), pixVal(1.10f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
						BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
					)
				},

			// Free Preview
			{"KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},

			{"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(75.00f), pixVal(6.00f))},
			{"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f))},
			{"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f))},
			{"KuSubscriptionBottomPanel.mayBeLaterButton.text", "НАПОМНИТЬ ПОЗЖЕ"},
			
			// Monthly subscription
			{"KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(40.24f))}, 
			// Free Preview
			{"KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(26.24f))}, 
			
			// Monthly Subscription
			{"KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f))}, 
			// Free Preview
			{"KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.10f))}, 
		
			// Both
			{"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
			{"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", 0, 5)},
			{"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
			{"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
			
			{"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))}, // Both
		};
	}
}
