/*
 * Supplies sizes, borders, fonts and button labels for a subscription offer laid out as a top
 * panel and a bottom panel. The top panel holds a logo and a description, and the bottom panel
 * holds a subscribe button, a MAYBE LATER button and legal text. All of these are key and value
 * rows in the inherited CONTENTS_DEFAULT table. Lengths are float design measures passed through
 * pixVal to get the ints the AWT and Swing types need, while maxRows counts and font sizes are
 * plain ints.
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
 * Keeps no state beyond the table set in its constructor, and none of its keys carry a variant
 * suffix.
 */
public class KuSubscriptionFreePreviewResources_en_GB extends KindleResourceBundle
{
    /**
     * Builds all values eagerly, including the FontCache.getInstance() font lookups, so every font
     * and border exists as soon as the bundle is constructed.
     */
    public KuSubscriptionFreePreviewResources_en_GB()
    {
        // The subscribe button border is a compound border: createCompoundBorder places the
        // RoundBorderWithCaret, drawn in KindleColor.BLACK, outside, and an empty border of 7.68
        // on every side inside it, so the label sits 7.68 in from the outline. Text areas are
        // limited by maxWidth and maxRows pairs: the description gets 5 rows at 178.41 wide, and
        // the legal text gets 7 rows at 236.26 wide. The MAYBE LATER border pads only top and
        // bottom, 12.28 each, leaving 0 left and right.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"KuSubscriptionTopPanel.dim", new Dimension(pixVal(257.28f), pixVal(187.98f))},
            {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f),0,pixVal(11.04f))},
            {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
            {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},

            {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f),pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(178.41f))},
            {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
            {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f))},
            {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f))},
            {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            {"KuSubscriptionBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(134.08f))},
            {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f),0,pixVal(7.04f))},

            {"KuSubscriptionBottomPanel.subscribeButton.padding.top", new Integer(pixVal(6.96f))},
            {"KuSubscriptionBottomPanel.subscribeButton.dim",
                                           new Dimension(pixVal(156.68f), pixVal(21.13f))},
            {"KuSubscriptionBottomPanel.subscribeButton.text", "START READING YOUR FREE BOOKS"},
            {"KuSubscriptionBottomPanel.subscribeButton.border",
                    BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(1.1f), pixVal(1.1f),
                                                                                pixVal(1.1f), KindleColor.BLACK,
                                                                                KindleColor.BLACK, 0, 0),
                                                                                BorderFactory.createEmptyBorder(
                                                                                                      pixVal(7.68f),
                                                                                                      pixVal(7.68f),
                                                                                                      pixVal(7.68f),
                                                                                                      pixVal(7.68f)))},

            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim",
                                                    new Dimension(pixVal(69.28f),
                                                                  pixVal(23.98f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.border",
                    BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom", new Integer(pixVal(22.02f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "MAYBE LATER"},

            {"KuSubscriptionBottomPanel.legalPanel.dim", new Dimension(pixVal(257.28f), pixVal(29.24f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.top", new Integer(pixVal(102.1f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
            {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"KuSubscriptionBottomPanel.legalPanel.insets", new Insets(0, pixVal(9.11f),0,pixVal(9.11f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
            {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))}
        };
    }
}
