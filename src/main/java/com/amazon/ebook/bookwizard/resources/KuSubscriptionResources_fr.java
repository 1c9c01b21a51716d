/*
 * Supplies the French strings, fonts, borders and sizes for the Kindle Unlimited subscription
 * screen in one table that serves both the monthly and the free preview variant. A value that
 * differs between the two is stored twice, under the same key with a .MONTHLY or a .FREE_PREVIEW
 * suffix, while a value they share is stored once under the bare key. A reader must therefore ask
 * for the suffixed key for those entries, for example KuSubscriptionTopPanel.dim.MONTHLY, because
 * this table holds no unsuffixed KuSubscriptionTopPanel.dim. Sizes pass through the inherited
 * pixVal helper, and counts and font point sizes are raw numbers.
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
 * Locale aware strings and display parameters for the Kindle Unlimited subscription screen, with values per
 * subscription type (MONTHLY, FREE_PREVIEW) where they differ.
 */
public class KuSubscriptionResources_fr extends KindleResourceBundle
{
    /**
     * Builds every value eagerly, including the FontCache fonts and the six border objects, so all
     * the objects for both variants exist as soon as the bundle is instantiated.
     */
    public KuSubscriptionResources_fr()
    {
        // Suffixed pairs sit next to each other, so an entry added for one variant should get its
        // partner for the other. The free preview values here match those in the separate free
        // preview table, such as 187.98 and 134.08 panel heights, the 156.68 by 21.13 button and
        // the same button text. The monthly ones differ from the separate monthly table, with a
        // 216.0 top height instead of 270.0, a 152.68 button width instead of 139.08, and a
        // different button text. The not-now button uses padding.top variants of 13.15 and 22.02,
        // and the legal font is 5 point.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Top Panel
            { "KuSubscriptionTopPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(216.0f)) },
            { "KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(187.98f)) },
            
            { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)) },
            { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
            { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f)) },
            { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
            { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
            { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)) },
            { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            
            // Bottom Panel
            
            { "KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(106.06f)) },
            { "KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(134.08f)) },
            
            { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
            
            /* Subscribe Button */
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22.f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f)) },
            
            { "KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY", new Dimension(pixVal(152.68f), pixVal(21.13f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW", new Dimension(pixVal(156.68f), pixVal(21.13f)) },
            
            { "KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "COMMENCER VOTRE MOIS GRATUIT" },
            { "KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW", "COMMENCER À LIRE VOS LIVRES GRATUITS" },
            
            { "KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY", BorderFactory.createCompoundBorder( new RoundBorderWithCaret( pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK, KindleColor.BLACK, 0, 0 ), BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)) ) },
            { "KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW", BorderFactory.createCompoundBorder( new RoundBorderWithCaret( pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK, KindleColor.BLACK, 0, 0 ), BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)) ) },
            
            /* Not Now Button */
            { "KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(75f), pixVal(6f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "PEUT-ÊTRE PLUS TARD" },

            
            { "KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(40.24f)) },
            { "KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(26.24f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.1f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },
            { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f)) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7) },
            
            
            // @formatter:off
            /*
             * Dimension of the cover image.
             */
            { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }
            // @formatter:on
        };

    }
}
