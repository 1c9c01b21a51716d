/*
 * Supplies German strings, sizes, borders and fonts for the monthly Kindle Unlimited subscription
 * page. It uses the same keys as KuSubscriptionFreePreviewResources_de, with its own values such
 * as a 270 top panel, a 106.06 bottom panel and 7-point fonts. The constructor fills
 * CONTENTS_DEFAULT once, with sizes passed through pixVal into ints while font sizes and row
 * limits stay raw. Its values also differ from the MONTHLY-suffixed entries of
 * KuSubscriptionResources_de, with a top panel height of 270 here against 216 there, so an edit to
 * one does not carry to the other.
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
 * KU Subscription Page Resources for German Language
 */
public class KuSubscriptionMonthlyResources_de extends KindleResourceBundle {
    
    public KuSubscriptionMonthlyResources_de() {
        super();
        
        // The subscribe button border nests a rounded black outline of stroke 0.96 outside 7.68 of
        // empty padding on each side. The maybe-later border is uneven because EmptyBorder takes
        // top, left, bottom and right in that order, giving 7.19, 8.15, 7.43 and 7.67. The legal
        // text allows 9 rows at 7 points, where the free-preview page allows 7 rows at 8 points.
        CONTENTS_DEFAULT = new Object[][] {
            
            {"KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270f))},
            {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
            {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
            {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
            {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f), pixVal(71.78f))},
            {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
            {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
            {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f))},
            {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f))},
            {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(106.06f))},
            {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22f))},
            {"KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f), pixVal(23.98f))},
            {"KuSubscriptionBottomPanel.subscribeButton.text", "30 TAGE KOSTENLOS TESTEN"},
            {"KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                                pixVal(0.96f), pixVal(0.96f), pixVal(0.96f),
                                KindleColor.BLACK, KindleColor.BLACK, 0, 0
                        ),
                        BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
                    )
            },
            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.border", new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f), pixVal(7.67f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "VIELLEICHT SPÄTER"},
            {"KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f) , pixVal(53.23f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
            {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9)},
            {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f))},
            {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))},
       };
   }
}
