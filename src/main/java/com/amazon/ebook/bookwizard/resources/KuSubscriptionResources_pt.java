/*
 * Combines both subscription offer variants in one Portuguese table. Entries that differ between
 * the variants carry a .MONTHLY or .FREE_PREVIEW key suffix, and entries shared by both have none,
 * so a lookup needs the suffix only for keys listed with one. The constructor fills the inherited
 * CONTENTS_DEFAULT field with these rows, with sizes built from floats passed through pixVal. The
 * values do not match the separate KuSubscriptionMonthlyResources_pt and
 * KuSubscriptionFreePreviewResources_pt tables. This table also uses mayBeLaterButton.padding.top
 * where those use padding.bottom, so each table must be edited on its own.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class KuSubscriptionResources_pt extends KindleResourceBundle {

    /**
     * Builds every border, size and font entry at construction time.
     */
    public KuSubscriptionResources_pt() {

        // The top and bottom panel heights differ per variant, but each pair totals the same:
        // MONTHLY 216.0 + 106.06 and FREE_PREVIEW 187.98 + 134.08 both come to 322.06 before
        // pixVal. The MONTHLY subscribe button is 4 narrower (152.68 against 156.68). Its rounded
        // outline arguments are 0.96 against 1.1, with the same 7.68 inner padding on each side.
        // The legal panel is 14 taller for MONTHLY (40.24 against 26.24), while its top padding is
        // 43.93 smaller (61.17 against 105.10). The row limits maxRows 5 and 7 are plain Integers
        // and are not passed through pixVal.
        CONTENTS_DEFAULT = new Object[][] { 
                { "KuSubscriptionTopPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(216.0f)), }, 
                { "KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(187.98f)), }, 
                { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)), }, 
                { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)), }, 
                { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)), },

                { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)), },
                { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)), },
                { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f)), },
                { "KuSubscriptionTopPanel.description.maxRows", new Integer(5), },
                { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)), },
                { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)), },
                { "KuSubscriptionTopPanel.description.text.font",
                        FontCache.getInstance().getFont("dialog", 0, 8), },

                { "KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(106.06f)), }, 
                { "KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(134.08f)), }, 
                { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)), }, 
                { "KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22.00f)), }, 
                { "KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f)), }, 
                { "KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",
                        new Dimension(pixVal(152.68f), pixVal(21.13f)), }, 
                { "KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW",
                        new Dimension(pixVal(156.68f), pixVal(21.13f)), },
                { "KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "COME\u00c7AR O M\u00caS GRATUITO", },
                { "KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW",
                        "COMECE A LER OS EBOOKS GRATUITAMENTE", },
                { "KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",
                        BorderFactory
                                .createCompoundBorder(
                                        new RoundBorderWithCaret(
                                                pixVal(0.96f),
                                                pixVal(0.96f),
                                                pixVal(0.96f),
                                                KindleColor.BLACK, KindleColor.BLACK,
                                                0,
                                                0), BorderFactory
                                        .createEmptyBorder((pixVal(7.68f)), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))), }, 
                { "KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",
                        BorderFactory
                                .createCompoundBorder(
                                        new RoundBorderWithCaret(
                                                pixVal(1.1f),
                                                pixVal(1.1f),
                                                pixVal(1.1f),
                                                KindleColor.BLACK, KindleColor.BLACK,
                                                0,
                                                0), BorderFactory
                                        .createEmptyBorder((pixVal(7.68f)), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))), },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
                        BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0), }, 
                { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(75.0f), pixVal(6.0f)), },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f)), }, 
                { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f)), },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "TALVEZ MAIS TARDE", },

                { "KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(40.24f)), }, 
                { "KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW",
                        new Dimension(pixVal(257.28f), pixVal(26.24f)), }, 
                { "KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f)), }, 
                { "KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.10f)), }, 
                { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)), }, 
                { "KuSubscriptionBottomPanel.legalText.font",
                        FontCache.getInstance().getFont("dialog", 0, 5), }, 

                { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f)), }, 
                { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7), }, 

                { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)), }, 
            };
    }
}
