/*
 * Supplies layout values, text and fonts for a subscription offer screen in two variants, MONTHLY
 * and FREE_PREVIEW, held in one inherited CONTENTS_DEFAULT table. A value that differs between the
 * variants is stored twice, under keys ending in .MONTHLY and .FREE_PREVIEW. A value the variants
 * share is stored once, under the bare key. Float design lengths pass through pixVal to give ints,
 * while font sizes and maxRows are literal.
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
 * Holds no state beyond the table the constructor assigns, so both variants are served by one
 * instance.
 */
public class KuSubscriptionResources_en_GB extends KindleResourceBundle
{
    /**
     * Builds every Dimension, Border and Font eagerly here, including the FontCache.getInstance()
     * lookups, so both variants' values exist once the bundle is created, whichever one is shown.
     */
    public KuSubscriptionResources_en_GB()
    {
       // Every key with a .MONTHLY suffix has a .FREE_PREVIEW partner and the reverse, so a new
       // variant-specific entry needs both forms. The two panel heights add to the same total in
       // both variants: 216.0 plus 106.06 and 187.98 plus 134.08 each come to 322.06, so a change
       // to one panel's height shifts that sum. The two subscribe borders differ only in the first
       // three RoundBorderWithCaret values, 0.96 against 1.1, and share an inner empty border of
       // 7.68 per side. The legal text gets 7 rows at 236.26 wide in the size 5 font.
       CONTENTS_DEFAULT = new Object[][]
       {
        
         {"KuSubscriptionTopPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(216.0f))},
         {"KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(187.98f))},

         {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f),0,pixVal(11.04f))},
         {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
         {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
       
         {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f),pixVal(89.25f))},
         {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
         {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f))},
         {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
         {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f))},
         {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f))},
         {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
         
         {"KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(106.06f))},
         {"KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(134.08f))},
         {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f),0,pixVal(7.04f))},
         
         {"KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22.0f))},
         {"KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f))},
         {"KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",
                 new Dimension(pixVal(152.68f),pixVal(21.13f))},
         {"KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW", 
                 new Dimension(pixVal(156.68f), pixVal(21.13f))},
         {"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "START YOUR FREE MONTH"},
         {"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW", "START READING YOUR FREE BOOKS"},
         {"KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY", BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(0.96f),
                                                                                             pixVal(0.96f),
                                                                                             pixVal(0.96f),
                                                                                             KindleColor.BLACK, 
                                                                                             KindleColor.BLACK, 
                                                                                             0,
                                                                                             0), BorderFactory.createEmptyBorder( 
                                                                                                                                 pixVal(7.68f), 
                                                                                                                                 pixVal(7.68f), 
                                                                                                                                 pixVal(7.68f), 
                                                                                                                                 pixVal(7.68f)))},
         {"KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW", BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(1.1f),
                 pixVal(1.1f),
                 pixVal(1.1f),
                 KindleColor.BLACK, 
                 KindleColor.BLACK, 
                 0,
                 0), BorderFactory.createEmptyBorder( 
                                                     pixVal(7.68f), 
                                                     pixVal(7.68f), 
                                                     pixVal(7.68f), 
                                                     pixVal(7.68f)))},
                                                     {"KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},
                                                     {"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(75f), pixVal(6.0f))},
                                                     {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f))},
                                                     {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f))},
                                                     {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "MAYBE LATER"},
         
           {"KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY", new Dimension(pixVal(257.28f),pixVal(40.24f))},         
           {"KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f),pixVal(26.24f))},         
           {"KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f))},
           {"KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.1f))},

           {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
           {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
          
           {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
           {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
           {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))}
       };
    }

}
