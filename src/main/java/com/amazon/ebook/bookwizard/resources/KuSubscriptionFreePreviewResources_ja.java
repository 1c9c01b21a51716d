/*
 * Provides the Japanese labels, fonts, sizes, borders, insets and row limits for the free preview
 * form of the Kindle Unlimited subscription screen, in rows for a top panel, a bottom panel and a
 * cover image. It defines the same keys as the monthly subscription bundle, so the two are
 * interchangeable by key. Compared with that bundle it has larger fonts, a thicker button outline
 * and fewer legal text rows. All values are built in the constructor through pixVal and the font
 * cache.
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
 * This class is used for loading strings, and dimension values for UI components of Kindle Unlimited Onboarding.
 */
public class KuSubscriptionFreePreviewResources_ja extends KindleResourceBundle {
    
    /**
     * Each new instance creates its own RoundBorderWithCaret and compound border, so no border
     * object is shared between instances of this bundle.
     */
    public KuSubscriptionFreePreviewResources_ja() {
        // The subscribe button border is a CompoundBorder. The RoundBorderWithCaret is the outer
        // border and the empty border of pixVal(7.68f) on every side is the inner one, so the
        // button text sits inside both insets added together. The maxRows values are plain counts
        // that do not pass through pixVal: 5 for the description and 7 for the legal text. Their
        // width limits are pixVal(178.41f) and pixVal(236.26f).
        CONTENTS_DEFAULT = new Object[][] { 
            //Top Panel
            { "KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(187.98f)) },
            { "KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            
            { "KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f)) },
            { "KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f)) },

            { "KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f)) },
            { "KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f)) },
            { "KuSubscriptionTopPanel.description.maxRows", new Integer(5) },
            { "KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.80f)) },
            { "KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f)) },
            { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            
            // Bottom Panel
            { "KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f),  pixVal(134.08f)) },
            { "KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
            
            { "KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(6.96f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(156.68f), pixVal(21.13f)) },
            { "KuSubscriptionBottomPanel.subscribeButton.text", "\u7121\u6599\u3067\u8aad\u66f8\u3092\u8a66\u3059" },
            { "KuSubscriptionBottomPanel.subscribeButton.border", BorderFactory.createCompoundBorder(
                    new RoundBorderWithCaret(pixVal( 1.10f), pixVal( 1.10f), pixVal( 1.10f), KindleColor.BLACK, KindleColor.BLACK, 0, 0) ,
                    BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f)))},
            
            { "KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f)) },
            { "KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},
            { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",new Integer(pixVal(22.02f))},
            { "KuSubscriptionBottomPanel.mayBeLaterButton.text", "\u5f8c\u3067\u8a66\u3059" },
            
            { "KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(257.28f), pixVal(29.24f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.10f)) },
            { "KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f)) },        
            { "KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", 0, 8) },
            { "KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f)) },
            { "KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7) },
            
            { "coverImage.dim", new Dimension(pixVal(30.72f),pixVal(46.32f)) }
        };
    }
}
