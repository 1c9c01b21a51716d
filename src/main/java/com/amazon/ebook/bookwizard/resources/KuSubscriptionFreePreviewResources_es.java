/*
 * Supplies the Spanish layout values and text for a subscription screen whose button promises free
 * books. The screen has a top panel with a logo and a description, and a bottom panel with a
 * subscribe button, a later button and a legal text block. The constructor assigns every row to
 * the inherited CONTENTS_DEFAULT array in one step. Each size literal below is an input to pixVal,
 * not the stored value. Most panel widths are 257.28 units, and the side borders and insets narrow
 * the usable area inside them.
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
 * Holds no fields. An instance is only useful after its constructor has filled CONTENTS_DEFAULT.
 * Each constructor call runs every pixVal, border and FontCache call again, so the values reflect
 * the conditions at construction time.
 */
public class KuSubscriptionFreePreviewResources_es extends KindleResourceBundle {
    
    // Disable inspection since this is a stringtable file.
    @SuppressWarnings({ "all" })
    public KuSubscriptionFreePreviewResources_es() {
        // Worked widths in design units: the top border's 11.04 on each side leaves 257.28 − 22.08
        // = 235.2 inside a full-width panel, and the bottom border's 7.04 per side leaves 243.2.
        // The subscribe border is compound: the outer RoundBorderWithCaret surrounds an empty
        // border that adds 7.68 more on all four sides. The later button's border pads only top
        // and bottom, by 12.28. maxRows values 5 and 7 are plain counts, not scaled, and both
        // fonts are 'dialog' plain at a fixed size 8. EmptyBorder and Insets both take top, left,
        // bottom, right.
        CONTENTS_DEFAULT = new Object[][] {
            /**
             * Subscription top panel elements.
             */

            {"KuSubscriptionTopPanel.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(187.98f))},

            {"KuSubscriptionTopPanel.border",
                new EmptyBorder(
                        0,
                        pixVal(11.04f),
                        0,
                        pixVal(11.04f))},

            {"KuSubscriptionTopPanel.logo.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(13.04f))},

            {"KuSubscriptionTopPanel.logo.padding.top",
                new Integer(pixVal(47.58f))},

            {"KuSubscriptionTopPanel.descriptionPanel.dim",
                new Dimension(
                        pixVal(188.88f),                       
                        pixVal(89.25f))},

            {"KuSubscriptionTopPanel.description.dim",
                new Dimension(
                        pixVal(188.88f),
                        pixVal(89.25f))},
                
            {"KuSubscriptionTopPanel.description.maxWidth",
                new Integer(pixVal(178.41f))},
                
            {"KuSubscriptionTopPanel.description.maxRows",
                new Integer(5)},

            {"KuSubscriptionTopPanel.description.filler",
                new Integer(pixVal(10.8f))},

            {"KuSubscriptionTopPanel.description.padding.top",
                new Integer(pixVal(16.81f))},
                    
            
            {"KuSubscriptionTopPanel.description.text.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                
                    /**
                     * Subscription bottom panel elements.
                     */

            {"KuSubscriptionBottomPanel.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(134.08f))},
                    
                    
            {"KuSubscriptionBottomPanel.border",
                new EmptyBorder(
                        0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f))},
                    
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top",
                new Integer(pixVal(6.96f))},        
                    
            {"KuSubscriptionBottomPanel.subscribeButton.dim",
                new Dimension(
                        pixVal(156.68f),
                        pixVal(21.13f))},
                    
            {"KuSubscriptionBottomPanel.subscribeButton.text",
                "EMPIEZA A LEER TUS LIBROS GRATUITOS"},
                    
            {"KuSubscriptionBottomPanel.subscribeButton.border",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                            pixVal(1.1f),
                            pixVal(1.1f),
                            pixVal(1.1f),
                            KindleColor.BLACK,
                            KindleColor.BLACK,
                            0,
                            0),
                            BorderFactory.createEmptyBorder(
                                    pixVal(7.68f),
                                    pixVal(7.68f),
                                    pixVal(7.68f),
                                    pixVal(7.68f)))},
                    
                        
            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim",
                new Dimension(
                        pixVal(69.28f),
                        pixVal(23.98f))},

            {"KuSubscriptionBottomPanel.mayBeLaterButton.border",
                BorderFactory.createEmptyBorder(
                        pixVal(12.28f),
                        0,
                        pixVal(12.28f),
                        0)},
                    
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom",
                new Integer(pixVal(22.02f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text",
                "QUIZÁ MÁS TARDE"},

            {"KuSubscriptionBottomPanel.legalPanel.dim",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(29.24f))},
                    
            {"KuSubscriptionBottomPanel.legalPanel.padding.top",
                new Integer(pixVal(102.1f))},
                    
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom",
                new Integer(pixVal(4.74f))},

            {"KuSubscriptionBottomPanel.legalText.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                        
                        
                    
                    
            {"KuSubscriptionBottomPanel.legalPanel.insets",
                new Insets(
                        0,
                        pixVal(9.11f),
                        0,
                        pixVal(9.11f))},
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
                new Integer(pixVal(236.26f))},
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows",
                new Integer(7)},
                    
            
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
