/*
 * Supplies sizes, borders, fonts and labels for the free-trial version of a subscription offer,
 * whose subscribe button reads "START YOUR 30-DAY FREE TRIAL". A top panel holds a logo and a
 * description, and a bottom panel holds the subscribe button, a MAYBE LATER button and legal text.
 * All of these are key and value rows in the inherited CONTENTS_DEFAULT table. Lengths go through
 * pixVal to become the ints that Dimension, Insets, Integer and the borders take, while row limits
 * and font sizes stay plain ints.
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
 * Carries no fields of its own; its whole content is the table built in the constructor, and
 * entries are matched only by their exact key strings.
 */
public class KuSubscriptionMonthlyResources_en_GB extends KindleResourceBundle
{
    /**
     * Creates every value once, at construction, including the font lookups through
     * FontCache.getInstance(). Both the description and the legal text use the size 7 dialog font.
     */
    public KuSubscriptionMonthlyResources_en_GB()
    {
       // The subscribe button border wraps an empty border of 7.68 per side inside a
       // RoundBorderWithCaret drawn in KindleColor.BLACK; createCompoundBorder treats its first
       // argument as the outside border. The MAYBE LATER EmptyBorder takes its insets in top,
       // left, bottom, right order, giving 7.19, 8.15, 7.43 and 7.67. Text limits come in pairs:
       // the description gets 5 rows at 178.41 wide, and the legal text gets 9 rows at 241.15
       // wide. The cover is 30.72 by 46.32, a height about 1.51 times its width.
       CONTENTS_DEFAULT = new Object[][]
       {
        
         {"KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(270.0f))},
         {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f),0,pixVal(11.04f))},
         {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
         {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
       
         {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(178.41f),pixVal(71.78f))},
         {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
         {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
         {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
         {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(7.17f))},
         {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(17.75f))},
         {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
         
         {"KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(106.06f))},
         {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f),0,pixVal(7.04f))},
         
         {"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(22.0f))},
         {"KuSubscriptionBottomPanel.subscribeButton.dim", new Dimension(pixVal(139.08f), pixVal(23.98f))},
         {"KuSubscriptionBottomPanel.subscribeButton.text", "START YOUR 30-DAY FREE TRIAL"},
         {"KuSubscriptionBottomPanel.subscribeButton.border", BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(0.96f),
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
          {"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(69.28f), pixVal(23.98f))},
          {"KuSubscriptionBottomPanel.mayBeLaterButton.border", new EmptyBorder(pixVal(7.19f),
                                                                                pixVal(8.15f),
                                                                                 pixVal(7.43f), pixVal(7.67f))},
          {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(4.55f))},
          {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "MAYBE LATER"},
          
          {"KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(238.84f),pixVal(53.23f))},
          {"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(13.95f))},
          {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
          {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},

          {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(241.15f))},
          {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(9)},
          {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f),0,pixVal(9.11f))},
          {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))}
       };
    }

}
