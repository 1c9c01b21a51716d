/*
 * Holds the Spanish layout values and text for a subscription screen whose button offers a 30-day
 * free trial. It uses exactly the same top and bottom panel keys as the free-preview table. The
 * constructor assigns all rows to the inherited CONTENTS_DEFAULT array, passing each design size
 * through pixVal. The two classes keep their own copies of these keys. A value changed in one,
 * such as the top panel size or the legal text row limit, is not picked up by the other.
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
 * Keeps no state besides the inherited table. Key lookups depend only on the strings in the first
 * column, so renaming a key here also requires renaming it wherever it is read.
 */
public class KuSubscriptionMonthlyResources_es extends KindleResourceBundle {
    
    // Disable inspection since this is a stringtable file.
    @SuppressWarnings({ "all" })
    public KuSubscriptionMonthlyResources_es() {
        // These values differ from the free-preview table and change the layout. The top panel is
        // 270.0 units tall, the description panel is 178.41 by 71.78, and both text fonts are size
        // 7, not scaled. The later button's EmptyBorder has four unequal sides: 7.19 top, 8.15
        // left, 7.43 bottom and 7.67 right. Its bottom padding is 4.55. The legal text allows 9
        // rows within 241.15 units, in a 238.84 by 53.23 panel with 9.11 side insets. The
        // subscribe button's round border uses 0.96 rather than 1.1, inside the same 7.68 empty
        // padding.
        CONTENTS_DEFAULT = new Object[][] {
            /**
             * Subscription top panel elements.
             */

            {"KuSubscriptionTopPanel.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(270.0f))
            },

            {"KuSubscriptionTopPanel.border",
                new EmptyBorder(
                        0,
                        pixVal(11.04f),
                        0,
                        pixVal(11.04f))
            },

            {"KuSubscriptionTopPanel.logo.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(13.04f))
            },

            {"KuSubscriptionTopPanel.logo.padding.top",
                new Integer(pixVal(47.58f))
            },

            {"KuSubscriptionTopPanel.descriptionPanel.dim",
                new Dimension(
                        pixVal(178.41f),                       
                        pixVal(71.78f))
            },

            {"KuSubscriptionTopPanel.description.dim",
                new Dimension(
                        pixVal(188.88f),
                        pixVal(89.25f))
            },
                
            {"KuSubscriptionTopPanel.description.maxWidth",
                new Integer(pixVal(178.41f))
            },
                
            {"KuSubscriptionTopPanel.description.maxRows",
                new Integer(5)
            },

            {"KuSubscriptionTopPanel.description.filler",
                new Integer(pixVal(7.17f))
            },

            {"KuSubscriptionTopPanel.description.padding.top",
                new Integer(pixVal(17.75f))
            },
                
            
            {"KuSubscriptionTopPanel.description.text.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
                
            /**
             * Subscription bottom panel elements.
             */
            {"KuSubscriptionBottomPanel.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(106.06f))
            },

            {"KuSubscriptionBottomPanel.border",
                new EmptyBorder(
                        0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f))
            },

            {"KuSubscriptionBottomPanel.subscribeButton.padding.top",
                new Integer(pixVal(22.0f))
            },

            {"KuSubscriptionBottomPanel.subscribeButton.dim",
                new Dimension(
                        pixVal(139.08f),
                        pixVal(23.98f))
            },

            {"KuSubscriptionBottomPanel.subscribeButton.text",
                "INICIAR PRUEBA DE 30 DÍAS GRATIS"
            },

            {"KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                            pixVal(0.96f),
                            pixVal(0.96f),
                            pixVal(0.96f),
                            KindleColor.BLACK,
                            KindleColor.BLACK,
                            0,
                            0),
                        BorderFactory.createEmptyBorder(
                                pixVal(7.68f),
                                pixVal(7.68f),
                                pixVal(7.68f),
                                pixVal(7.68f)))
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim",
                new Dimension(
                        pixVal(69.28f),
                        pixVal(23.98f))
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.border",
                new EmptyBorder(
                        pixVal(7.19f),
                        pixVal(8.15f),
                        pixVal(7.43f),
                        pixVal(7.67f))
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",
                new Integer(pixVal(4.55f))
            },
                    
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text",
                "QUIZÁ MÁS TARDE"
            },

            {"KuSubscriptionBottomPanel.legalPanel.dim",
                new Dimension(
                        pixVal(238.84f),
                        pixVal(53.23f))
            },
                    
            {"KuSubscriptionBottomPanel.legalPanel.padding.top",
                new Integer(pixVal(13.95f))
            },
                    
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom",
                new Integer(pixVal(4.74f))
            },
                
            {"KuSubscriptionBottomPanel.legalText.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
                new Integer(pixVal(241.15f))
            },
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows",
                new Integer(9)
            },
                    
                {"KuSubscriptionBottomPanel.legalPanel.insets",
                    new Insets(
                            0,
                            pixVal(9.11f),
                            0,
                            pixVal(9.11f))
                },
            /**
             * Cover image approximate size.
             */
            {"coverImage.dim",
                    new Dimension(
                            pixVal(30.72f),
                            pixVal(46.32f))},
        };
    }
    
}
