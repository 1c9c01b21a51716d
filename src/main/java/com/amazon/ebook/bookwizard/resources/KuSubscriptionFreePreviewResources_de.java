/*
 * Supplies German strings, sizes, borders and fonts for the Kindle Unlimited free-preview
 * subscription page: a top panel with logo and description, and a bottom panel with subscribe
 * button, maybe-later button and legal text. Every value lives in the CONTENTS_DEFAULT table that
 * the constructor fills. Sizes pass through pixVal to become ints, while font sizes and row limits
 * are raw numbers. Many entries repeat the FREE_PREVIEW-suffixed values of
 * KuSubscriptionResources_de, so an edit here may need the same edit there.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * KU FreePreview Page Resources for German Language
 */
public class KuSubscriptionFreePreviewResources_de extends KindleResourceBundle {
    
    public KuSubscriptionFreePreviewResources_de() {
        super();
        
        // The top panel's side borders take 2 × 11.04 = 22.08 of its 257.28 width, leaving 235.20,
        // and the bottom panel's take 14.08, leaving 243.20. The subscribe button border is a
        // compound: the rounded black outline of stroke 1.1 is the outside part, and 7.68 of empty
        // padding on every side is the inside part. The maxRows entries are plain counts, 5 for
        // the description and 7 for the legal text, and are not scaled by pixVal.
        CONTENTS_DEFAULT = new Object[][] {

            {"KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(187.98f))},
            {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
            {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
            {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
            {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
            {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
            {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f))},
            {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f))},
            {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(134.08f))},
            {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(6.96f))},
            {"KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(156.68f), pixVal(21.13f))},
            {"KuSubscriptionBottomPanel.subscribeButton.text", "BEGINNEN SIE, IHRE KOSTENLOSEN BÜCHER ZU LESEN"},
            {"KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                                pixVal(1.1f), pixVal(1.1f), pixVal(1.1f),
                                KindleColor.BLACK, KindleColor.BLACK, 0, 0
                        ),
                        BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
                    )
            },
            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(22.02f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "VIELLEICHT SPÄTER"},
            {"KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(257.28f), pixVal(29.24f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.10f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
            {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
            {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))},

       };
   }
}
