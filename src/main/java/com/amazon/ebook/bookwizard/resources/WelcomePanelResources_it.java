/*
 * Provides the Italian title, fonts, spacing, borders and texts for the wizard's welcome panel,
 * stored as key-value pairs in the inherited CONTENTS_DEFAULT table that the constructor fills.
 * Sizes and widths go through pixVal, while secondaryText.maxRows is a plain 10, so only pixel
 * measures pass through that call.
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
 * Every value the class defines is an element of the inherited CONTENTS_DEFAULT array, and it
 * declares no fields or methods besides the constructor.
 */
public class WelcomePanelResources_it extends KindleResourceBundle
{
    public WelcomePanelResources_it()
    {
        // The two primaryText entries are stored as ready MessageFormat objects rather than raw
        // pattern strings, and each places argument 0 right after "Ciao". secondaryText.format is
        // a select pattern: an argument of true yields the free-samples sentence, and any other
        // value, such as false, yields the personalized-recommendations sentence. The started
        // button's border is compound, so the rounded outline sits outside the pixVal(4.8F) by
        // pixVal(6.2F) padding. The thank-you button has padding only and no outline.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "chromeHeader.primaryTitle", "Wizard libro"
            }, {
                "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", 0, 10)
            }, {
                "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }, {
                "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder(0, pixVal(11.04F), 0, pixVal(11.04F))
            }, {
                "welcomePanel.topWidget.text.padding", new Dimension(pixVal(72F), pixVal(51.84F))
            }, {
                "welcomePanel.topWidget.primaryText.format", new MessageFormat("Ciao {0}, benvenuto in Kindle!")
            }, {
                "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat("Ciao {0},")
            }, {
                "welcomePanel.secondaryPanel.text", "In due semplici passi ti aiuteremo a ottenere consigli personalizzati."
            }, {
                "welcomePanel.secondaryText.format", "{0,select,true{In due semplici passi ti aiuteremo a ottenere estratti gratuiti dei tuoi generi letterari preferiti.} other{In due semplici passi ti aiuteremo a ottenere consigli di lettura personalizzati in base ai generi letterari preferiti.}}"
            }, {
                "welcomePanel.secondaryText.maxWidth", new Integer(pixVal(236.263F))
            }, {
                "welcomePanel.secondaryText.maxRows", new Integer(10)
            }, {
                "welcomePanel.startedButton.text", "INIZIA SUBITO"
            }, {
                "welcomePanel.thankYouButton.text", "NO, GRAZIE"
            }, {
                "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder(new RoundBorderWithCaret(pixVal(1.1F), pixVal(1.1F), pixVal(1.1F), KindleColor.BLACK, KindleColor.BLACK, 0, 0), BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(6.2F), pixVal(4.8F), pixVal(6.2F)))
            }, {
                "welcomePanel.buttonPanel.size", new Dimension(pixVal(84F), pixVal(26.88F))
            }, {
                "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(2.4F), pixVal(2.4F), pixVal(2.4F))
            }, {
                "welcomePanel.secondaryMessage.padding", new Dimension(pixVal(72F), pixVal(11.52F))
            }, {
                "welcomePanel.startedButton.padding", new Dimension(pixVal(72F), pixVal(18.24F))
            }
        });
    }
}
