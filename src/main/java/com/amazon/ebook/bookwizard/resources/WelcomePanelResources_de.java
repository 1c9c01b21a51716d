/*
 * Supplies German text, fonts, borders and sizes for the Book Wizard's welcome panel: the header
 * title, the greeting, an explanatory message, and the start and decline buttons. The constructor
 * fills the inherited CONTENTS_DEFAULT table. The values mix plain strings, one prebuilt
 * MessageFormat object per greeting, and Swing borders and Dimensions scaled with pixVal. Readers
 * of this table get a different object type per key, so a key's value type has to stay as it is.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Specialized UI resources (colors, fonts,etc) for Welcome panel of Book
 * Wizard for German locale.
 *
 */
public class WelcomePanelResources_de extends KindleResourceBundle
{
    /** Constructor */
    public WelcomePanelResources_de ()
    {
        // The two greeting entries are com.amazon.ebook.util.text.format.MessageFormat instances
        // that fill argument {0}, so an argument X gives "Hallo X, herzlich willkommen bei
        // Kindle!". By contrast, secondaryText.format is a raw pattern string. Its select branch
        // takes the free-samples sentence when argument 0 matches true and the recommendations
        // sentence for any other value. The started button's border wraps a RoundBorderWithCaret
        // in 4.8/6.2 padding, while the thank-you button has only empty padding with a 4.8 top.
        // maxRows is a plain count of 10 and is not passed through pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
            /*
             * Chromeheader strings
             */
            {"chromeHeader.primaryTitle", "Buchassistent"},

            /*
             * Fonts
             */
            {"welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", 1, 10)},
            {"welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", 0, 10)},
            {"welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", 1, 8)},

            /*
             * Border definitions
             */
            {
                "welcomePanel.topWidget.border",
                BorderFactory.createEmptyBorder(
                    0,
                    pixVal(11.04f),
                    0,
                    pixVal(11.04f)
                )
            },

            /*
             * Sizes
             */
            {
                "welcomePanel.topWidget.text.padding",
                new Dimension (pixVal(72f),pixVal(51.84f))
            },
            {
                "welcomePanel.topWidget.primaryText.format",
                new MessageFormat("Hallo {0}, herzlich " +
                                "willkommen bei Kindle!")
            },
            {
             "welcomePanel.topWidget.switchedFromHome.primaryText.format",
             new MessageFormat("Hi {0},")
            },
            {
                "welcomePanel.secondaryPanel.text",
                ("In zwei einfachen Schritten helfen wir Ihnen, " +
                            "personalisierte Buchempfehlungen zu bekommen.")
            },
            {
                "welcomePanel.secondaryText.format",
                ("{0,select," +
                    "true{" +
                    "In zwei einfachen Schritten helfen wir Ihnen, " +
                            "personalisierte kostenlose Leseproben von Ihren Lieblingsgenres zu bekommen." +
                    "}" +
                    " other{" +
                    "In zwei einfachen Schritten helfen wir Ihnen, " +
                            "personalisierte Buchempfehlungen von Ihren Lieblingsgenres zu bekommen." +
                    "}" +
                  "}"
                )
            },
            {
                "welcomePanel.secondaryText.maxWidth",
                new Integer (pixVal(236.263f))
            },
            {
                "welcomePanel.secondaryText.maxRows",
                new Integer (10)
            },
            {
                "welcomePanel.startedButton.text",
                "LOS GEHT\u02BCS"
            },
            {
                "welcomePanel.thankYouButton.text",
                "NEIN DANKE"
            },
            {
                "welcomePanel.startedButton.border",
                BorderFactory.createCompoundBorder(
                    new RoundBorderWithCaret(
                        pixVal(1.1f),
                        pixVal(1.1f),
                        pixVal(1.1f),
                        KindleColor.BLACK,
                        KindleColor.BLACK, 0, 0),
                        BorderFactory.createEmptyBorder(
                      	pixVal(4.8f),
                      	pixVal(6.2f),
                      	pixVal(4.8f),
                      	pixVal(6.2f))
                )
            },
            {
                "welcomePanel.buttonPanel.size",
                new Dimension (pixVal(84.0f),pixVal(26.88f))
            },
            {
                "welcomePanel.thankYouButton.border",
                BorderFactory.createEmptyBorder (
                      pixVal(4.8f),
                      pixVal(2.4f),
                      pixVal(2.4f),
                      pixVal(2.4f))
            },
            {
                "welcomePanel.secondaryMessage.padding",
                new Dimension(pixVal(72.0f),pixVal(11.52f))
            },
            {
                "welcomePanel.startedButton.padding",
                new Dimension(pixVal(72.0f),pixVal(18.24f))
            }
        };
    }
}
