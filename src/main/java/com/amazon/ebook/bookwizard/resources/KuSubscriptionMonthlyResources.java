/*
 * Holds the sizes, fonts, borders and labels for the free-trial subscription screen, using exactly
 * the keys of KuSubscriptionFreePreviewResources with different values. Compared with that bundle,
 * the top panel is taller (270.0 against 187.98) and the bottom panel shorter (106.06 against
 * 134.08). The description and legal fonts use size argument 7 instead of 8, and the legal text
 * allows 9 rows instead of 7.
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
 * Resource file for the monthly subscription (free trial) screen
 */
public class KuSubscriptionMonthlyResources extends KindleResourceBundle {

    /**
     * EmptyBorder and createEmptyBorder take top, left, bottom, right. Here the 'maybe later'
     * border is uneven at 7.19, 8.15, 7.43 and 7.67. The subscribe button's inner padding stays
     * 7.68 on all four sides, inside a RoundBorderWithCaret built with 0.96 where the free-preview
     * bundle uses 1.1.
     */
    public KuSubscriptionMonthlyResources() {
        // The top panel height of 270.0 plus the bottom panel height of 106.06 gives 376.06 units
        // for the two sections before pixVal conversion, so the two heights should be kept in step
        // when either changes. The legal panel is 238.84 wide, narrower than the 257.28 panels
        // around it.
        CONTENTS_DEFAULT = new Object[][] {
                {"KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270.0f))},
                {"KuSubscriptionTopPanel.border",
                        new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
                {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
                {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
                {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f), pixVal(71.78f))},
                {"KuSubscriptionTopPanel.description.dim",
                        new Dimension(pixVal(188.88f), pixVal(89.25f))},
                {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
                {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
                {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f))},
                {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f))},
                {"KuSubscriptionTopPanel.description.text.font",
                        FontCache.getInstance().getFont("dialog", 0, 7)},

                {"KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(106.06f))},
                {"KuSubscriptionBottomPanel.border",
                        new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},
                {"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22.0f))},
                {"KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f), pixVal(23.98f))},
                {"KuSubscriptionBottomPanel.subscribeButton.text", "START YOUR 30 DAY FREE TRIAL"},
                {"KuSubscriptionBottomPanel.subscribeButton.border",
                        BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(0.96f),
                                        pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
                                BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f),
                                        pixVal(7.68f)))},

                {"KuSubscriptionBottomPanel.mayBeLaterButton.dim",
                        new Dimension(pixVal(69.28f), pixVal(23.98f))},
                {"KuSubscriptionBottomPanel.mayBeLaterButton.border",
                        new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f), pixVal(7.67f))},
                {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f))},
                {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "MAYBE LATER"},

                {"KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f), pixVal(53.23f))},
                {"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f))},
                {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
                {"KuSubscriptionBottomPanel.legalText.font",
                        FontCache.getInstance().getFont("dialog", 0, 7)},
                {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f))},
                {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9)},
                {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f))},
                {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))},
        };
    }
}
