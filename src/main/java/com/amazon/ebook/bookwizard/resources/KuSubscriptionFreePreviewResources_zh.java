/*
 * Holds the layout table for the free-preview form of the subscription screen. It covers a top
 * panel with a logo and a wrapped description, a bottom panel with a subscribe button, a "later"
 * button and a legal-text block, and a cover-image size. Keys name only the panel and part, with
 * no mode suffix, whereas the combined table keys the same parts with .FREE_PREVIEW. Measurements
 * pass through pixVal to ints, while font sizes and row limits stay plain ints. Panel heights and
 * the subscribe button's size, padding and border equal that table's FREE_PREVIEW rows, but the
 * legal panel height and top padding differ.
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
 *  Simplified Chinese language resources for Kindle Unlimited.
 */
public class KuSubscriptionFreePreviewResources_zh extends KindleResourceBundle
{
    /**
     * Builds every Dimension, Insets and Integer value afresh on each construction.
     */
    public KuSubscriptionFreePreviewResources_zh()
    {
        // The top border takes 11.04 from each side of the 257.28 width, leaving 235.2, so the
        // 188.88 description panel fits with 46.32 to spare. The bottom border takes 7.04 per
        // side, leaving 243.2, which is wider than the 236.26 legal-text limit. The panel heights
        // add up to 187.98 + 134.08 = 322.06. Description and legal text are each bounded by a
        // width and a row count (5 and 7). The subscribe button wraps an inner 7.68 empty border
        // on all four sides inside a RoundBorderWithCaret outline.
        CONTENTS_DEFAULT = new Object[][]
        {
                // KuSubscriptionTopPanel : top free preview
                { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(187.98f)) },
                { "KuSubscriptionTopPanel.border",
                        new EmptyBorder(0,
                        pixVal(11.04f),
                        0,
                        pixVal(11.04f)) },
                { "KuSubscriptionTopPanel.logo.dim",
                        new Dimension(pixVal(257.28f), pixVal(13.04f)) },
                { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
                { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f),
                        pixVal(89.25f)) },

                { "KuSubscriptionTopPanel.description.dim",
                        new Dimension(pixVal(188.88f), pixVal(89.25f)) },
                { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
                { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
                { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
                { "KuSubscriptionTopPanel.description.padding.top",
                        new Integer(pixVal(16.81f)) },
                { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog",
                        Font.PLAIN, 8) },

                // KuSubscriptionBottomPanel

                { "KuSubscriptionBottomPanel.dim",
                        new Dimension(pixVal(257.28f), pixVal(134.08f)) },

                { "KuSubscriptionBottomPanel.border",
                        new EmptyBorder(0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f)) },

                { "KuSubscriptionBottomPanel.subscribeButton.padding.top",
                        new Integer(pixVal(6.96f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(
                        pixVal(156.68f), pixVal(21.13f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.text", "开始阅读免费图书" },

                { "KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(pixVal(1.1f),
                                pixVal(1.1f),
                                pixVal(1.1f),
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
                        BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
                {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(22.02f))},
                { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "以后再说" },

                { "KuSubscriptionBottomPanel.legalPanel.dim",
                        new Dimension(pixVal(257.28f), pixVal(29.24f)) },
                { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.1f)) },
                {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
                { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog",
                        Font.PLAIN,
                        8) },
                {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f))},
                {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
                {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},

                // cover Image
                { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) },
        };
    }
}
