/*
 * Supplies the Dutch layout values and texts for the same top and bottom panel keys in an offer
 * variant whose subscribe button advertises a 30-day trial period. All values are built in the
 * constructor into the inherited CONTENTS_DEFAULT table. Sizes go through pixVal, the row limits
 * of 5 and 9 stay raw counts, and both fonts come from FontCache at size 7.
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
 * Adds nothing beyond the constructor that fills the inherited table.
 */
public class KuSubscriptionMonthlyResources_nl extends KindleResourceBundle {
  
  /**
   * Computes every stored object once when the bundle is created, so pixVal and FontCache results
   * are not recomputed on later reads of the table.
   */
  public KuSubscriptionMonthlyResources_nl() {
    // Top and bottom heights add to 270 + 106.06 = 376.06 unscaled units. The description panel is
    // 178.41 wide, the same as description.maxWidth, while the description itself is 188.88 wide.
    // The "later" button has an uneven empty border: 7.19 top, 8.15 left, 7.43 bottom and 7.67
    // right. The subscribe button uses the compound border form, with 0.96 outer values and 7.68
    // inner padding. The legal text allows up to 9 rows within 241.15, beside a legal panel 238.84
    // wide.
    CONTENTS_DEFAULT = new Object[][] {   
      { "KuSubscriptionTopPanel.dim", 
          new Dimension(pixVal(257.28f), pixVal(270)) },
      { "KuSubscriptionTopPanel.border", 
          new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
      { "KuSubscriptionTopPanel.logo.dim", 
          new Dimension(pixVal(257.28f), pixVal(13.04f)) },
      { "KuSubscriptionTopPanel.logo.padding.top",
        new Integer(pixVal(47.58f)) },
      
      { "KuSubscriptionTopPanel.descriptionPanel.dim", 
          new Dimension(pixVal(178.41f), pixVal(71.78f)) },
      { "KuSubscriptionTopPanel.description.dim", 
          new Dimension(pixVal(188.88f), pixVal(89.25f)) },
      { "KuSubscriptionTopPanel.description.maxWidth",
        new Integer(pixVal(178.41f)) }, 
      { "KuSubscriptionTopPanel.description.maxRows", 
          new Integer(5) }, 
      { "KuSubscriptionTopPanel.description.filler", 
          new Integer(pixVal(7.17f)) }, 
      { "KuSubscriptionTopPanel.description.padding.top", 
          new Integer(pixVal(17.75f)) },
      { "KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont(
          "dialog", 0, 7) },
      

      /***********************************************************************
       * Bottom Panel Resources
       **********************************************************************/
      { "KuSubscriptionBottomPanel.dim",
          new Dimension(pixVal(257.28f), pixVal(106.06f)) },
      { "KuSubscriptionBottomPanel.border",
        new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },

      // subscribe button
      { "KuSubscriptionBottomPanel.subscribeButton.padding.top",
          new Integer(pixVal(22f)) },
      { "KuSubscriptionBottomPanel.subscribeButton.dim",
          new Dimension(pixVal(139.08f), pixVal(23.98f)) },
      { "KuSubscriptionBottomPanel.subscribeButton.text",
          "GA VAN START MET JE 30-DAAGSE PROEFPERIODE" },
      { "KuSubscriptionBottomPanel.subscribeButton.border",
          BorderFactory.createCompoundBorder(
              new RoundBorderWithCaret(pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK,
                  KindleColor.BLACK, 0, 0),
              BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f),
                  pixVal(7.68f), pixVal(7.68f))) },

      // may be later button
      { "KuSubscriptionBottomPanel.mayBeLaterButton.dim",
          new Dimension(pixVal(69.28f), pixVal(23.98f)) },
      { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
          new EmptyBorder(pixVal(7.19f), pixVal(8.15f), pixVal(7.43f),
              pixVal(7.67f)) },
      { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",
          new Integer(pixVal(4.55f)) },
      { "KuSubscriptionBottomPanel.mayBeLaterButton.text",
          "MISSCHIEN LATER" },

      // legal text
      { "KuSubscriptionBottomPanel.legalPanel.dim",
          new Dimension(pixVal(238.84f), pixVal(53.23f)) },
      { "KuSubscriptionBottomPanel.legalPanel.padding.top",
          new Integer(pixVal(13.95f)) },
      { "KuSubscriptionBottomPanel.legalPanel.padding.bottom",
          new Integer(pixVal(4.74f)) },
      { "KuSubscriptionBottomPanel.legalText.font",
          FontCache.getInstance().getFont("dialog", 0, 7) },
      { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
          new Integer(pixVal(241.15f)) },
      { "KuSubscriptionBottomPanel.legalTextPanel.maxRows",
          new Integer(9) },
      { "KuSubscriptionBottomPanel.legalPanel.insets",
          new Insets(0, pixVal(9.11f), 0, pixVal(9.11f)) },

      // cover images
      { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }, 

    };
  }
}
