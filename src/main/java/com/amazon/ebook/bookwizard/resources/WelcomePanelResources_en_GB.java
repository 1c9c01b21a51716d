/*
 * Supplies British English text, fonts, spacing and button borders for the Book Wizard welcome
 * panel. The constructor fills CONTENTS_DEFAULT once. Fonts come from the shared FontCache and
 * lengths pass through pixVal. The two greetings are stored as ready-built MessageFormat objects,
 * while the secondary text is kept as a plain pattern string.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class WelcomePanelResources_en_GB extends KindleResourceBundle
{
    public WelcomePanelResources_en_GB()
    {
        // Both greetings take the name as argument 0: a name like Reader gives "Hi Reader, welcome
        // to Kindle!", or just "Hi Reader," for the switchedFromHome key. The secondary-text
        // pattern selects on argument 0, so the value true yields the free-samples sentence and
        // any other value yields the recommendations sentence. maxRows is a plain count of 10 and
        // is not scaled. The padding dimensions share a width of 72 before pixVal and differ only
        // in height. The start button draws a RoundBorderWithCaret outline with inner padding,
        // while the thank-you button has padding only.
        CONTENTS_DEFAULT = new Object[][] {
                { "chromeHeader.primaryTitle", "Book Wizard" },

                { "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
                { "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
                { "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

                { "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
                { "welcomePanel.topWidget.text.padding", new Dimension(pixVal(72f), pixVal(51.84f)) },
                { "welcomePanel.topWidget.primaryText.format", new MessageFormat("Hi {0}, welcome to Kindle!") },
                { "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat("Hi {0},") },
                { "welcomePanel.secondaryPanel.text", "In two easy steps, we\u02bcll help you get personalised book recommendations." },

                { "welcomePanel.secondaryText.format", "{0,select,true{In two easy steps, we\u02bcll help you get free personalised book samples from your favourite genres.}"
                                                                      + " other{In two easy steps, we\u02bcll help you get personalised book recommendations from your favourite genres.}}" },

                // Max width allowed for the secondary text panel.
                { "welcomePanel.secondaryText.maxWidth", new Integer( pixVal(236.263f)) },

                { "welcomePanel.secondaryText.maxRows", new Integer(10) },
                { "welcomePanel.startedButton.text", "LET\u02bcS GET STARTED" },
                { "welcomePanel.thankYouButton.text", "NO, THANK YOU" },

                // Use round border here, with padding inside it.
                { "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder(
                        new RoundBorderWithCaret(pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
                        BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(6.2f), pixVal(4.8f), pixVal(6.2f))) },
                { "welcomePanel.buttonPanel.size", new Dimension(pixVal(84.00f), pixVal(26.88f))},
                { "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(2.4f), pixVal(2.4f), pixVal(2.4f)) },

                { "welcomePanel.secondaryMessage.padding", new Dimension(pixVal(72f), pixVal(11.52f)) },
                { "welcomePanel.startedButton.padding", new Dimension(pixVal(72f), pixVal(18.24f)) },

        };
    }
}
