/*
 * Supplies the Dutch layout values and button texts for a subscription offer screen. The screen is
 * split into a top panel (logo and description) and a bottom panel (subscribe button, a second
 * "later" button and legal text), plus a cover image size. The constructor fills the inherited
 * CONTENTS_DEFAULT table with key/value rows. Sizes pass through the inherited pixVal, while the
 * two maxRows entries, 5 and 7, are plain row counts stored unchanged.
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
 * Adds no fields or methods; everything it provides is in the table built by its constructor.
 */
public class KuSubscriptionFreePreviewResources_nl extends
    KindleResourceBundle {
  
  /**
   * Evaluates every FontCache lookup, border constructor and pixVal call once, at construction,
   * and the table then holds those resulting objects.
   */
  public KuSubscriptionFreePreviewResources_nl() {
    // In unscaled numbers both panels are 257.28 wide, and their heights add to 187.98 + 134.08 =
    // 322.06. The top border leaves 257.28 - 2 x 11.04 = 235.2 across. The legal insets of 9.11
    // per side leave 239.06, a little over the 236.26 legal text width. The subscribe border is
    // compound: a RoundBorderWithCaret outside and an inner empty border adding 7.68 on every
    // side. The description and its panel share one size, 188.88 by 89.25, with text limited to
    // 178.41 across.
    CONTENTS_DEFAULT = new Object[][] { 
        { "KuSubscriptionTopPanel.dim",
          new Dimension(pixVal(257.28f), pixVal(187.98f)) },
        { "KuSubscriptionTopPanel.border",
          new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
        { "KuSubscriptionTopPanel.logo.dim",
          new Dimension(pixVal(257.28f), pixVal(13.04f)) },
        { "KuSubscriptionTopPanel.logo.padding.top",
            new Integer(pixVal(47.58f)) }, 
         
        { "KuSubscriptionTopPanel.descriptionPanel.dim",
            new Dimension(pixVal(188.88f), pixVal(89.25f)) }, 
        { "KuSubscriptionTopPanel.description.dim",
            new Dimension(pixVal(188.88f), pixVal(89.25f)) }, 
        { "KuSubscriptionTopPanel.description.maxWidth",
            new Integer(pixVal(178.41f)) }, 
        { "KuSubscriptionTopPanel.description.maxRows",
            new Integer(5) },
        { "KuSubscriptionTopPanel.description.filler",
            new Integer(pixVal(10.80f)) },
        { "KuSubscriptionTopPanel.description.padding.top",
            new Integer(pixVal(16.81f)) },
        { "KuSubscriptionTopPanel.description.text.font",
            FontCache.getInstance().getFont("dialog", 0, 8) },
            

      /***********************************************************************
       * Bottom Panel Resources
       **********************************************************************/
        { "KuSubscriptionBottomPanel.dim",
          new Dimension(pixVal(257.28f), pixVal(134.08f)) },
        { "KuSubscriptionBottomPanel.border",
          new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
          
        // subscribe button
        { "KuSubscriptionBottomPanel.subscribeButton.padding.top",
            new Integer(pixVal(6.96f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.dim",
            new Dimension(pixVal(156.68f), pixVal(21.13f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.text", 
            "BEGIN MET HET LEZEN VAN JE GRATIS BOEKEN" },
        { "KuSubscriptionBottomPanel.subscribeButton.border",
            BorderFactory.createCompoundBorder(
                new RoundBorderWithCaret(pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK,
                    KindleColor.BLACK, 0, 0),
                BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f),
                    pixVal(7.68f), pixVal(7.68f))) },

        // may be later button
        { "KuSubscriptionBottomPanel.mayBeLaterButton.dim",
            new Dimension(pixVal(69.28f), pixVal(23.98f)) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
            BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",
            new Integer(pixVal(22.02f)) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.text", 
            "MISSCHIEN LATER" },

        // legal text
        { "KuSubscriptionBottomPanel.legalPanel.dim",
            new Dimension(pixVal(257.28f), pixVal(29.24f)) },
        { "KuSubscriptionBottomPanel.legalPanel.padding.top",
            new Integer(pixVal(102.10f)) },
        { "KuSubscriptionBottomPanel.legalPanel.padding.bottom",
            new Integer(pixVal(4.74f)) },
        { "KuSubscriptionBottomPanel.legalText.font",
            FontCache.getInstance().getFont("dialog", 0, 8) },          
        { "KuSubscriptionBottomPanel.legalPanel.insets",
            new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },
        { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
            new Integer(pixVal(236.26f)) },
        { "KuSubscriptionBottomPanel.legalTextPanel.maxRows",
            new Integer(7) },

        
        // cover images
        { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }, 

    };
  }
}
