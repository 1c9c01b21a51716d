/*
 * Holds one table that covers both subscription-screen modes. Parts that differ carry a .MONTHLY
 * or .FREE_PREVIEW suffix on the key. Shared parts have a single plain key: borders, logo,
 * description, the later button's text, border and size, the legal bottom padding, the legal font,
 * width and row limit, and the cover size. A reader must append the mode name for suffixed parts;
 * for example, there is no plain KuSubscriptionTopPanel.dim entry. FREE_PREVIEW rows largely
 * repeat the standalone free-preview table, while MONTHLY rows differ from the standalone monthly
 * table in top height, button width and button text.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Simplified Chinese language resources for Kindle Unlimited.
 */
public class KuSubscriptionResources_zh extends KindleResourceBundle
{
    /**
     * Builds two separate compound button borders, one per mode. They differ only in the first
     * three RoundBorderWithCaret arguments (0.96 for MONTHLY, 1.1 for FREE_PREVIEW).
     */
    public KuSubscriptionResources_zh()
    {
        // For MONTHLY the panel heights are 216.0 and 106.06, which add up to 322.06. FREE_PREVIEW
        // gives 187.98 + 134.08, also 322.06, so the total is equal and only the split between the
        // panels differs. The legal panel is 40.24 tall with top padding 61.17 in MONTHLY, and
        // 26.24 tall with 105.1 in FREE_PREVIEW. The later button here uses padding.top keys,
        // where the standalone tables use padding.bottom. Legal text uses font size 5 in both
        // modes, smaller than the 8 and 7 of the standalone tables, and shares the 236.26 width
        // limit and 7 rows. The description maxWidth equals its 188.88 panel width, and the 11.04
        // borders leave 257.28 − 22.08 = 235.2 around it.
        CONTENTS_DEFAULT = new Object[][]
        {
                // KuSubscriptionTopPanel
                { "KuSubscriptionTopPanel.dim.MONTHLY",
                        new Dimension(pixVal(257.28f), pixVal(216.0f)) },
                { "KuSubscriptionTopPanel.dim.FREE_PREVIEW",
                        new Dimension(pixVal(257.28f), pixVal(187.98f)) },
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
                { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f)) },
                { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
                { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
                { "KuSubscriptionTopPanel.description.padding.top",
                        new Integer(pixVal(16.81f)) },
                { "KuSubscriptionTopPanel.description.text.font",
                        FontCache.getInstance().getFont("dialog",  Font.PLAIN, 8) },

                // KuSubscriptionBottomPanel
                { "KuSubscriptionBottomPanel.dim.MONTHLY",
                        new Dimension(pixVal(257.28f), pixVal(106.06f)) },
                { "KuSubscriptionBottomPanel.dim.FREE_PREVIEW",
                        new Dimension(pixVal(257.28f), pixVal(134.08f)) },
                { "KuSubscriptionBottomPanel.border",
                        new EmptyBorder(0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY",
                        new Integer(pixVal(22.0f)) },
                { "KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW",
                        new Integer(pixVal(6.96f)) },
                {
                        "KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",
                        new Dimension(pixVal(152.68f), pixVal(21.13f)) },
                {
                        "KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW",
                        new Dimension(pixVal(156.68f), pixVal(21.13f)) },
                {
                        "KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY",
                        "免费体验一个月" },

                {
                        "KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW",
                        "开始阅读免费图书" },

                    { "KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",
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

                { "KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",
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
                                
                { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
                        BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(
                        pixVal(75.0f), pixVal(6.0f)) },
                {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f))},
                {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f))},
                { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "以后再说" },

                { "KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY",
                        new Dimension(pixVal(257.28f), pixVal(40.24f)) },
                { "KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW",
                        new Dimension(pixVal(257.28f), pixVal(26.24f)) },
                { "KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY",
                        new Integer(pixVal(61.17f)) },
                { "KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW",
                        new Integer(pixVal(105.1f)) },
                { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
                { "KuSubscriptionBottomPanel.legalText.font",
                        FontCache.getInstance().getFont("dialog",  Font.PLAIN, 5) },
                { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
                { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
                // cover Image
                { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) },

        };
    }
}
