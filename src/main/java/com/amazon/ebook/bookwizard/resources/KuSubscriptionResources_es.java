/*
 * Combines the monthly and free-preview subscription screens in one Spanish table. Values that
 * differ by offer are stored twice, under keys ending in .MONTHLY and .FREE_PREVIEW, while values
 * common to both use a key with no suffix. Each of the nine suffixed keys has both variants, so
 * either suffix appended to one of those base names finds a row. The constructor assigns all rows
 * to the inherited CONTENTS_DEFAULT array, passing each design size through pixVal. The separate
 * monthly and free-preview classes hold their own copies and do not read these.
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
 * Stateless apart from the inherited table. Its monthly subscribe text reads 'EMPIEZA EL MES
 * GRATIS', whereas the monthly-only class says 'INICIAR PRUEBA DE 30 DÍAS GRATIS', so the two
 * classes can show different wording for the same offer.
 */
public class KuSubscriptionResources_es extends KindleResourceBundle {
    
    // Disable inspection since this is a stringtable file.
    @SuppressWarnings({ "all" })
    public KuSubscriptionResources_es() {
        // Worked pairs in design units, MONTHLY first: top panel height 216.0 versus 187.98, and
        // subscribe button width 152.68 versus 156.68 at the same height of 21.13. Legal panel top
        // padding is 61.17 versus 105.1, and legal panel height 40.24 versus 26.24. The round part
        // of the subscribe border is 0.96 versus 1.1, with the same 7.68 inner padding. Shared
        // rows include the later button's 12.28 top-and-bottom border, its 75.0 by 6.0 size, and a
        // legal font at a fixed size 5. Here description.maxWidth equals the description width,
        // 188.88.
        CONTENTS_DEFAULT = new Object[][] {
            /**
             * Subscription top panel elements.
             */

            {"KuSubscriptionTopPanel.dim.MONTHLY",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(216.0f))
            },
            {"KuSubscriptionTopPanel.dim.FREE_PREVIEW",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(187.98f))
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
                        pixVal(188.88f),                       
                        pixVal(89.25f))
            },

            {"KuSubscriptionTopPanel.description.dim",
                new Dimension(
                        pixVal(188.88f),
                        pixVal(89.25f))
            },
                
            {"KuSubscriptionTopPanel.description.maxWidth",
                new Integer(pixVal(188.88f))
            },
                
            {"KuSubscriptionTopPanel.description.maxRows",
                new Integer(5)
            },

            {"KuSubscriptionTopPanel.description.filler",
                new Integer(pixVal(10.8f))
            },

            {"KuSubscriptionTopPanel.description.padding.top",
                new Integer(pixVal(16.81f))
            },
                
            
            {"KuSubscriptionTopPanel.description.text.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)
            },
                
            /**
             * Subscription bottom panel elements.
             */
            {"KuSubscriptionBottomPanel.dim.MONTHLY",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(106.06f))
            },
            {"KuSubscriptionBottomPanel.dim.FREE_PREVIEW",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(134.08f))
            },
            {"KuSubscriptionBottomPanel.border",
                new EmptyBorder(
                        0,
                        pixVal(7.04f),
                        0,
                        pixVal(7.04f))
            },

            {"KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY",
                new Integer(pixVal(22.0f))
            },
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW",
                new Integer(pixVal(6.96f))
            },
            {"KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY",
                new Dimension(
                        pixVal(152.68f),
                        pixVal(21.13f))
            },
            
            {"KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW",
                new Dimension(
                    pixVal(156.68f),
                    pixVal(21.13f))
            },

            {"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY",
                "EMPIEZA EL MES GRATIS"
            },

            {"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW",
                "EMPIEZA A LEER TUS LIBROS GRATUITOS"
            },

            {"KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",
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

            {"KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",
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
                                pixVal(7.68f)))
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.border",
                BorderFactory.createEmptyBorder(
                        pixVal(12.28f),
                        0,
                        pixVal(12.28f),
                        0)
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim",                       
                new Dimension(
                            pixVal(75.0f),
                            pixVal(6.0f))
            },

            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY",
                new Integer(pixVal(13.15f))
            },
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW",
                new Integer(pixVal(22.02f))
            },
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text",
                "QUIZÁ MÁS TARDE"
            },

            {"KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(40.24f))
            },
            {"KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW",
                new Dimension(
                        pixVal(257.28f),
                        pixVal(26.24f))
            },
            {"KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY",
                new Integer(pixVal(61.17f))
            },
            {"KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW",
                new Integer(pixVal(105.1f))
            },
                    
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom",
                new Integer(pixVal(4.74f))
            },
                    
            {"KuSubscriptionBottomPanel.legalText.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)
            },
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth",
                new Integer(pixVal(236.26f))
            },
                    
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows",
                new Integer(7)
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
