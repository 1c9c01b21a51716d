/*
 * Merges two variants of the Dutch subscription offer layout into one table. Keys that differ
 * between a monthly offer and a free-preview offer carry a .MONTHLY or .FREE_PREVIEW suffix, and
 * keys without a suffix apply to both. The constructor builds every value once into the inherited
 * CONTENTS_DEFAULT table, passing sizes through pixVal and fonts through FontCache. Code reading
 * this bundle has to ask for the suffixed key in the variant cases, since this table defines no
 * unsuffixed form of those keys.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Holds no state of its own; its table is the only thing it adds.
 */
public class KuSubscriptionResources_nl extends KindleResourceBundle {
  
  /**
   * Fixes all variant values at construction, so both the MONTHLY and the FREE_PREVIEW entries
   * exist in the table whichever variant is later shown.
   */
  public KuSubscriptionResources_nl() {
    // With the suffixes, both variants reach the same total height: 216 + 106.06 and 187.98 +
    // 134.08 each give 322.06 unscaled units. The two subscribe borders differ only in the outer
    // RoundBorderWithCaret values, 0.96 against 1.1, and share the 7.68 inner padding. The
    // subscribe buttons are 152.68 and 156.68 wide. Spacing for the "later" button is keyed as
    // padding.top, 13.15 or 22.02, and its shared size is 75 by 6. Description maxWidth equals the
    // 188.88 description width. Legal text uses font size 5 and is limited to 7 rows within 236.26
    // units.
    CONTENTS_DEFAULT = new Object[][] { 
        { "KuSubscriptionTopPanel.dim.MONTHLY",
          new Dimension(pixVal(257.28f), pixVal(216f)) },
        { "KuSubscriptionTopPanel.dim.FREE_PREVIEW",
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
            new Integer(pixVal(188.88f)) }, 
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
        { "KuSubscriptionBottomPanel.dim.MONTHLY",
            new Dimension(pixVal(257.28f), pixVal(106.06f)) },
        { "KuSubscriptionBottomPanel.dim.FREE_PREVIEW",
            new Dimension(pixVal(257.28f), pixVal(134.08f)) },
        { "KuSubscriptionBottomPanel.border",
          new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f)) },
          
        // subscribe button
        { "KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY",
            new Integer(pixVal(22f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW",
            new Integer(pixVal(6.96f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",
            new Dimension(pixVal(152.68f), pixVal(21.13f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW",
            new Dimension(pixVal(156.68f), pixVal(21.13f)) },
        { "KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY",
              "START JE GRATIS MAAND" },
        { "KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW",
            "BEGIN MET HET LEZEN VAN JE GRATIS BOEKEN" },
        { "KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",
            BorderFactory.createCompoundBorder(
                new RoundBorderWithCaret(pixVal(0.96f), pixVal(0.96f), pixVal(0.96f), KindleColor.BLACK,
                    KindleColor.BLACK, 0, 0),
                BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f),
                    pixVal(7.68f), pixVal(7.68f))) },
        { "KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",
            BorderFactory.createCompoundBorder(
                new RoundBorderWithCaret(pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK,
                    KindleColor.BLACK, 0, 0),
                BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f),
                    pixVal(7.68f), pixVal(7.68f))) },

        // may be later button
        { "KuSubscriptionBottomPanel.mayBeLaterButton.border",
            BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.dim",
            new Dimension(pixVal(75.00f), pixVal(6.00f)) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY",
            new Integer(pixVal(13.15f)) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW",
            new Integer(pixVal(22.02f)) },
        { "KuSubscriptionBottomPanel.mayBeLaterButton.text",
            "MISSCHIEN LATER" },

        // legal text
        { "KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY",
            new Dimension(pixVal(257.28f), pixVal(40.24f)) },
        { "KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW",
            new Dimension(pixVal(257.28f), pixVal(26.24f)) },
        { "KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY",
            new Integer(pixVal(61.17f)) },
        { "KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW",          
            new Integer(pixVal(105.10f)) },
        { "KuSubscriptionBottomPanel.legalPanel.padding.bottom",
            new Integer(pixVal(4.74f)) },
        { "KuSubscriptionBottomPanel.legalText.font",
            FontCache.getInstance().getFont("dialog", 0, 5) },          
        { "KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
            new Integer(pixVal(236.26f)) },
        { "KuSubscriptionBottomPanel.legalTextPanel.maxRows",
            new Integer(7) },

        
        // cover images
        { "coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f)) }, 

    };
  }
}
