/*
 * Holds the layout table for the monthly-trial form of the subscription screen, using the same
 * unsuffixed key set as the free-preview table. The differences are in values: a taller top panel,
 * a smaller description and legal font (7), room for up to 9 legal rows, a narrower subscribe
 * button with trial-period text, and a later-button border with four separate insets. Measurements
 * go through pixVal to ints; font sizes and row limits are plain ints.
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
 * Simplified Chinese language resources for Kindle Unlimited.
 */
public class KuSubscriptionMonthlyResources_zh extends KindleResourceBundle
{
    /**
     * Creates the table on every construction, including a new compound border built from
     * RoundBorderWithCaret and an empty border.
     */
    public KuSubscriptionMonthlyResources_zh()
    {
        // The heights add up to 270.0 + 106.06 = 376.06, taller than the combined table's MONTHLY
        // pair (216.0 + 106.06 = 322.06). The description panel is 178.41 wide, equal to the
        // description maxWidth, while the description dim stays at 188.88. The bottom border
        // leaves 257.28 − 14.08 = 243.2, within which the 241.15 legal maxWidth and the 238.84
        // legal panel both fit. The later-button border uses four distinct insets (7.19, 8.15,
        // 7.43, 7.67) instead of the vertical-only 12.28 used in the free-preview table. The
        // outline thickness here is 0.96, against 1.1 there.
        CONTENTS_DEFAULT = new Object[][]
        {
                // KuSubscriptionTopPanel
                { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270.0f)) },
                { "KuSubscriptionTopPanel.border",
                        new EmptyBorder(0,
                        pixVal(11.04f),
                        0,
                        pixVal(11.04f)) },
                { "KuSubscriptionTopPanel.logo.dim",
                        new Dimension(pixVal(257.28f), pixVal(13.04f)) },
                { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
                { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f),
                        pixVal(71.78f)) },
                { "KuSubscriptionTopPanel.description.dim",
                        new Dimension(pixVal(188.88f), pixVal(89.25f)) },
                { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
                { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f)) },
                { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
                { "KuSubscriptionTopPanel.description.padding.top",
                        new Integer(pixVal(17.75f)) },

                { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog",
                        Font.PLAIN,
                        7) },

                // KuSubscriptionBottomPanel
                { "KuSubscriptionBottomPanel.dim",
                        new Dimension(pixVal(257.28f), pixVal(106.06f)) },

                { "KuSubscriptionBottomPanel.border",
                        new EmptyBorder(0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f)) },

                { "KuSubscriptionBottomPanel.subscribeButton.padding.top",
                        new Integer(pixVal(22.0f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(
                        pixVal(139.08f), pixVal(23.98f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.text", "开始 30 天免费试用" },

                { "KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(pixVal(0.96f),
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

                { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(
                        pixVal(69.28f), pixVal(23.98f)) },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
                        new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f), pixVal(7.67f)) },
                {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f))},
                { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "以后再说" },

                { "KuSubscriptionBottomPanel.legalPanel.dim",
                        new Dimension(pixVal(238.84f), pixVal(53.23f)) },
                { "KuSubscriptionBottomPanel.legalPanel.padding.top",
                        new Integer(pixVal(13.95f)) },
                {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
                { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog",
                        Font.PLAIN,
                        7) },
                {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f))},
                {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9)},
                {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f))},
                // cover Image
                { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) },
        };
    }
}
