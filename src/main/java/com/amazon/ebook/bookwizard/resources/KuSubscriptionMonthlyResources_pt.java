/*
 * Holds the Portuguese texts and layout values for the monthly free-trial variant of the
 * subscription offer screen, as unsuffixed key/value rows in the inherited CONTENTS_DEFAULT field.
 * It uses the same 29 keys as KuSubscriptionFreePreviewResources_pt, so the two tables line up
 * entry for entry. The values set this layout apart: a taller top panel (270.0), a shorter bottom
 * panel (106.06), a font size argument of 7 instead of 8, and nine legal text rows instead of
 * seven. KuSubscriptionResources_pt keeps its own .MONTHLY values, which differ from these, for
 * example a 216.0 top panel and different button text.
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

public class KuSubscriptionMonthlyResources_pt extends KindleResourceBundle {

    /**
     * Creates the whole table anew for each instance.
     */
    public KuSubscriptionMonthlyResources_pt() {

        // Top plus bottom height is 270.0 + 106.06 = 376.06 before pixVal. The description panel
        // is 178.41 wide, narrower than description.dim at 188.88, and equal to
        // description.maxWidth. The maybe-later border sets all four sides separately: top 7.19,
        // left 8.15, bottom 7.43 and right 7.67. Its padding.bottom is 4.55, against 22.02 in the
        // free-preview table. The subscribe button's rounded outline uses 0.96 for its three size
        // arguments, with the same 7.68 inner padding on each side as the free-preview variant.
        CONTENTS_DEFAULT = new Object[][] { { "KuSubscriptionTopPanel.dim",
                new Dimension(pixVal(257.28f), pixVal(270.0f)), },
                { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)), },
                { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)), },
                { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)), },

                { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f),
                        pixVal(71.78f)), },
                { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)), },
                { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)), },
                { "KuSubscriptionTopPanel.description.maxRows", new Integer(5), },
                { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f)), },
                { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f)), },
                { "KuSubscriptionTopPanel.description.text.font",
                        FontCache.getInstance().getFont("dialog", 0, 7), },

                { "KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(106.06f)), },
                { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)), },
                { "KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22.00f)), },
                { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f),
                        pixVal(23.98f)), },
                {
                        "KuSubscriptionBottomPanel.subscribeButton.text",
                        "INICIE SUA AVALIA\u00c7\u00c3O GRATUITA DE UM M\u00caS", },
                {
                        "KuSubscriptionBottomPanel.subscribeButton.border",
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
                { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f)), },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
                        new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f), pixVal(7.67f)) },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f)), },
                { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "TALVEZ MAIS TARDE", },

                { "KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f), pixVal(53.23f)), },
                { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f)), },
                { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)), },
                { "KuSubscriptionBottomPanel.legalText.font",
                        FontCache.getInstance().getFont("dialog", 0, 7), },

                { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f)), },
                { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9), },

                { "KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)), },

                { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)), } };

    }

}
