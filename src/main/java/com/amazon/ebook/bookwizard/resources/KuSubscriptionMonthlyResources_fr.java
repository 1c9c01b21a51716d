/*
 * Supplies the French strings, fonts, borders and sizes for the Kindle Unlimited monthly
 * subscription screen, laid out as one key-to-value table. Sizes pass through the inherited pixVal
 * helper, whose int result feeds the Dimension, EmptyBorder, Insets and Integer constructors,
 * while row limits and font point sizes are raw numbers. The keys cover the top panel with logo
 * and description, the bottom panel with the trial and not-now buttons, the legal text block and
 * the cover image size.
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
 * Locale aware strings and display parameters for the Kindle Unlimited monthly subscription screen.
 */
public class KuSubscriptionMonthlyResources_fr extends KindleResourceBundle
{
    /**
     * The whole table, with its fonts and borders, is created when this constructor runs, so each
     * new bundle instance holds its own border and dimension objects.
     */
    public KuSubscriptionMonthlyResources_fr()
    {
        // Each row is a key string followed by its value. Here the description panel is 178.41 by
        // 71.78 while the description itself is 188.88 by 89.25, and maxWidth equals the panel's
        // 178.41 width. The trial button border is a CompoundBorder of a black
        // RoundBorderWithCaret with an inner empty border of 7.68 on every side. The not-now
        // button's empty border has four different insets (7.19, 8.15, 7.43, 7.67). Both fonts are
        // 7 point, and the legal text allows up to 9 rows, a plain count not passed through
        // pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Top Panel
            { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270.0f)) },
            { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)) },
            { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
            { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f), pixVal(71.78f)) },
            { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
            { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
            { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f)) },
            { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f)) },
            { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            
            // Bottom Panel
            { "KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(106.06f)) },
            { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
            
            /* Trial Button */
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22.f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f), pixVal(23.98f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.text", "COMMENCER VOTRE ESSAI GRATUIT DE 30 JOURS" },
            { "KuSubscriptionBottomPanel.subscribeButton.border", BorderFactory.createCompoundBorder( new RoundBorderWithCaret( pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK, KindleColor.BLACK, 0, 0 ), BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)) ) },
            
            /* Not Now Button */
            { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.border", new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f), pixVal(7.67f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "PEUT-ÊTRE PLUS TARD" },

            
            { "KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f), pixVal(53.23f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },
            { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f)) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9) },
            { "KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },
            
            
            // @formatter:off
            /*
             * Dimension of the cover image.
             */
            { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }
            // @formatter:on
        };

    }
}
