/*
 * Provides the Japanese labels, fonts, sizes, borders, insets and row limits for the monthly form
 * of the Kindle Unlimited subscription screen, using the same keys as the free preview bundle.
 * Rows for a top panel, a bottom panel and a cover image go into the inherited CONTENTS_DEFAULT
 * table when the constructor runs. Lengths are converted through pixVal.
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
 * Compared with the free preview bundle, this one has a taller top panel (pixVal(270.00f) against
 * pixVal(187.98f)) and a shorter bottom panel. Its fonts are size 7 instead of 8, and it allows up
 * to 9 legal text rows instead of 7.
 */
public class KuSubscriptionMonthlyResources_ja extends KindleResourceBundle {
    
    /**
     * Every font call passes style 0, the value of Font.PLAIN, so all fonts here are plain. Every
     * border and font is created anew each time this constructor runs.
     */
    public KuSubscriptionMonthlyResources_ja() {
        // Here descriptionPanel.dim is narrower than description.dim, matching the pixVal(178.41f)
        // maxWidth, whereas the free preview bundle gives both the same size. The maybe-later
        // button border pads each side by a different amount, in EmptyBorder's top, left, bottom,
        // right order. The legal panel insets leave pixVal(9.11f) on the left and right only.
        CONTENTS_DEFAULT = new Object[][] { 
            //Top Panel
            { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270.00f)) },
            { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            
            { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)) },
            { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },
            
            { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f), pixVal(71.78f)) },
            { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
            { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
            { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f))},
            { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f)) },
            { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            
            // Bottom Panel
            { "KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f),pixVal(106.06f)) },
            { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
            
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22.00f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f),pixVal(23.98f)) },
            // Enrollment button
            { "KuSubscriptionBottomPanel.subscribeButton.text", "30\u65e5\u9593\u306e\u7121\u6599\u4f53\u9a13\u3092\u958b\u59cb" },
            { "KuSubscriptionBottomPanel.subscribeButton.border", BorderFactory.createCompoundBorder(
                    new RoundBorderWithCaret(pixVal( 0.96f), pixVal( 0.96f), pixVal( 0.96f), KindleColor.BLACK, KindleColor.BLACK, 0, 0) ,
                    BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)))},
            
            // May be later button
            { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.border", new EmptyBorder(pixVal(7.19f), pixVal(8.15f),pixVal(7.43f),pixVal(7.67f))},
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",new Integer(pixVal(4.55f))},
            { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "\u5f8c\u3067\u8a66\u3059" },
            
            // Legal panel
            { "KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f), pixVal(53.23f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },        
            { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f)) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9) },
            { "KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },
            
            // Cover image icon
            { "coverImage.dim", new Dimension(pixVal(30.72f),pixVal(46.32f)) }
        };
    }
}
