/*
 * Supplies the French strings, fonts, borders and sizes for the Kindle Unlimited free preview
 * subscription screen as one key-to-value table. Every measured value goes through the inherited
 * pixVal helper, whose int result feeds the Dimension, EmptyBorder, Insets and Integer
 * constructors, while row counts and font point sizes are given as raw numbers. Keys follow a
 * panel.element.property pattern and are grouped by area: the top panel with logo and description,
 * the bottom panel with its subscribe and not-now buttons, the legal text block, and the cover
 * image size.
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
 * Locale aware strings and display parameters for the Kindle Unlimited free preview subscription screen.
 */
public class KuSubscriptionFreePreviewResources_fr extends KindleResourceBundle
{
    /**
     * All values, including the FontCache font lookups and the border objects, are built once here
     * when the bundle is instantiated, so a changed size only reaches bundles created after the
     * change.
     */
    public KuSubscriptionFreePreviewResources_fr()
    {
        // Each row pairs a key string with its value, and no key appears twice in this table. The
        // subscribe button border is a Swing CompoundBorder with a black RoundBorderWithCaret
        // outside and an empty border inside that adds 7.68 on every side, so the label sits
        // within both. The description's maxWidth of 178.41 is narrower than its 188.88 panel
        // width. Both maxRows entries, 5 for the description and 7 for the legal text, are plain
        // counts and do not go through pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Top Panel
            { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(187.98f)) },
            { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)) },
            { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
            { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
            { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
            { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f)) },
            { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)) },
            { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            
            // Bottom Panel
            { "KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(134.08f)) },
            { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
            
            /* Subscribe Button */
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(6.96f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(156.68f), pixVal(21.13f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.text", "COMMENCER À LIRE VOS LIVRES GRATUITS" },
            { "KuSubscriptionBottomPanel.subscribeButton.border", BorderFactory.createCompoundBorder( new RoundBorderWithCaret( pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK, KindleColor.BLACK, 0, 0 ), BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)) ) },
            
            /* Not Now Button */
            { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(22.02f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "PEUT-ÊTRE PLUS TARD" },

            
            { "KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(257.28f), pixVal(29.24f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.1f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },
            { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },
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
