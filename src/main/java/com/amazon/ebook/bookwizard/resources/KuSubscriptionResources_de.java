/*
 * Supplies German strings, sizes, borders and fonts for both variants of the Kindle Unlimited
 * subscription page in a single table. Keys whose value differs between variants carry a .MONTHLY
 * or .FREE_PREVIEW suffix, and keys without a suffix serve both. A lookup by an unsuffixed name
 * such as KuSubscriptionTopPanel.dim finds nothing here. The FREE_PREVIEW values mostly match
 * KuSubscriptionFreePreviewResources_de, while the MONTHLY values differ from
 * KuSubscriptionMonthlyResources_de. The maybe-later spacing is keyed padding.top here but
 * padding.bottom in those two bundles.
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
 * KU Subscription Page Resources for German Language
 */
public class KuSubscriptionResources_de extends KindleResourceBundle {
    
    public KuSubscriptionResources_de() {
        super();
        
        // The panel heights trade off while their sum holds: MONTHLY top 216 plus bottom 106.06 is
        // 322.06, and FREE_PREVIEW 187.98 plus 134.08 is also 322.06. The extra 28.02 of MONTHLY
        // top height matches neither subscribe padding gap, 22 versus 6.96, so each spacing is set
        // on its own. The two subscribe borders differ only in outline stroke, 0.96 against 1.1,
        // around 7.68 of inner padding on every side. The legal text uses a 5-point font and the
        // description maxWidth equals the full 188.88 description width.
        CONTENTS_DEFAULT = new Object[][] {
            
            {"KuSubscriptionTopPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(216f))},
            {"KuSubscriptionTopPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(187.98f))},
            {"KuSubscriptionTopPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
            {"KuSubscriptionTopPanel.logo.dim", new Dimension(pixVal(257.28f), pixVal(13.04f))},
            {"KuSubscriptionTopPanel.logo.padding.top", new Integer(pixVal(47.58f))},
            {"KuSubscriptionTopPanel.descriptionPanel.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.dim", new Dimension(pixVal(188.88f), pixVal(89.25f))},
            {"KuSubscriptionTopPanel.description.maxWidth", new Integer(pixVal(188.88f))},
            {"KuSubscriptionTopPanel.description.maxRows", new Integer(5)},
            {"KuSubscriptionTopPanel.description.filler", new Integer(pixVal(10.8f))},
            {"KuSubscriptionTopPanel.description.padding.top", new Integer(pixVal(16.81f))},
            {"KuSubscriptionTopPanel.description.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"KuSubscriptionBottomPanel.dim.MONTHLY", new Dimension(pixVal(257.28f), pixVal(106.06f))},
            {"KuSubscriptionBottomPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f), pixVal(134.08f))},
            {"KuSubscriptionBottomPanel.border", new EmptyBorder(0, pixVal(7.04f), 0, pixVal(7.04f))},
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top.MONTHLY", new Integer(pixVal(22f))},
            {"KuSubscriptionBottomPanel.subscribeButton.padding.top.FREE_PREVIEW", new Integer(pixVal(6.96f))},
            {"KuSubscriptionBottomPanel.subscribeButton.dim.MONTHLY", new Dimension(pixVal(152.68f), pixVal(21.13f))},
            {"KuSubscriptionBottomPanel.subscribeButton.dim.FREE_PREVIEW", new Dimension(pixVal(156.68f), pixVal(21.13f))},
            {"KuSubscriptionBottomPanel.subscribeButton.text.MONTHLY", "KOSTENLOSEN PROBEMONAT STARTEN"},
            {"KuSubscriptionBottomPanel.subscribeButton.text.FREE_PREVIEW", "BEGINNEN SIE, IHRE KOSTENLOSEN BÜCHER ZU LESEN"},
            {"KuSubscriptionBottomPanel.subscribeButton.border.MONTHLY",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                                pixVal(0.96f), pixVal(0.96f), pixVal(0.96f),
                                KindleColor.BLACK, KindleColor.BLACK, 0, 0
                        ),
                        BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
                        )
            },
            {"KuSubscriptionBottomPanel.subscribeButton.border.FREE_PREVIEW",
                BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(
                                pixVal(1.1f), pixVal(1.1f), pixVal(1.1f),
                                KindleColor.BLACK, KindleColor.BLACK, 0, 0
                        ),
                        BorderFactory.createEmptyBorder(pixVal(7.68f), pixVal(7.68f), pixVal(7.68f), pixVal(7.68f))
                    )
            },
            {"KuSubscriptionBottomPanel.mayBeLaterButton.border", BorderFactory.createEmptyBorder(pixVal(12.28f), 0, pixVal(12.28f), 0)},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.dim", new Dimension(pixVal(75f), pixVal(6f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.MONTHLY", new Integer(pixVal(13.15f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.padding.top.FREE_PREVIEW", new Integer(pixVal(22.02f))},
            {"KuSubscriptionBottomPanel.mayBeLaterButton.text", "VIELLEICHT SPÄTER"},
            {"KuSubscriptionBottomPanel.legalPanel.dim.MONTHLY", new Dimension(pixVal(257.28f) , pixVal(40.24f))},
            {"KuSubscriptionBottomPanel.legalPanel.dim.FREE_PREVIEW", new Dimension(pixVal(257.28f) , pixVal(26.24f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.top.MONTHLY", new Integer(pixVal(61.17f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.top.FREE_PREVIEW", new Integer(pixVal(105.1f))},
            {"KuSubscriptionBottomPanel.legalPanel.padding.bottom", new Integer(pixVal(4.74f))},
            {"KuSubscriptionBottomPanel.legalText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxWidth", new Integer(pixVal(236.26f))},
            {"KuSubscriptionBottomPanel.legalTextPanel.maxRows", new Integer(7)},
            {"coverImage.dim", new Dimension(pixVal(30.72f), pixVal(46.32f))},

       };
   }
}
