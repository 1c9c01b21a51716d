/*
 * Holds the Dutch strings, fonts, borders and sizes for the book wizard's welcome panel, built as
 * one key-to-value table in the constructor and stored in the inherited CONTENTS_DEFAULT field.
 * Sizes follow the figure times 16 then pixVal rule, and fonts come from FontCache. The greetings
 * are supplied as ready MessageFormat objects that take the name as argument {0}, while the
 * secondary text stays a pattern string.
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

/**
 * Welcome panel resource bundle
 */
public class WelcomePanelResources_nl extends KindleResourceBundle
{
    /**
     * Construct a new instance.
     */
    public WelcomePanelResources_nl()
    {
        // The two greeting entries are MessageFormat instances built here, whereas
        // secondaryText.format is a raw pattern whose select keyword true chooses the free-samples
        // sentence and other covers every remaining value with the recommendations sentence.
        // maxWidth is scaled (14.7664375 * 16 is about 236.26 before pixVal), but maxRows is a
        // plain 10. The started button nests a rounded black border, given the same 0.06875 * 16 =
        // 1.1 value for its first three arguments, around padding of 4.8 by 6.2 (0.3 and 0.3875
        // times 16).
        final Object[][] RES_CONTENTS =
            {
                { "chromeHeader.primaryTitle", "Boekenwizard" },
                { "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                { "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                { "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
                { "welcomePanel.thankYouButton.font",  FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                { "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder(0, pixVal(0.69f * (16f/1f)), 0, pixVal(0.69f * (16f/1f)))},
                { "welcomePanel.topWidget.text.padding", new Dimension(pixVal(4.5f * (16f/1f)), pixVal(3.24f * (16f/1f)))},
                { "welcomePanel.topWidget.primaryText.format", new MessageFormat("Hallo {0}, welkom bij Kindle!")},
                { "welcomePanel.topWidget.switchedFromHome.primaryText.format",  new MessageFormat("Hallo {0},")},
                { "welcomePanel.secondaryPanel.text", "In twee eenvoudige stappen helpen we je met het ontvangen van persoonlijke aanbevelingen voor boeken."},

                { "welcomePanel.secondaryText.format", "{0,select,true{In twee eenvoudige stappen helpen we je met het ontvangen van gratis persoonlijke boekfragmenten uit je favoriete genres.} other{In twee eenvoudige stappen helpen we je met het ontvangen van persoonlijke aanbevelingen voor boeken uit je favoriete genres.}}"},
                { "welcomePanel.secondaryText.maxWidth", new Integer(pixVal(14.7664375f * (16f/1f)))},
                { "welcomePanel.secondaryText.maxRows", new Integer (10)},

                { "welcomePanel.startedButton.text", "LATEN WE BEGINNEN"},
                { "welcomePanel.thankYouButton.text", "NEE, BEDANKT"},
                { "welcomePanel.startedButton.border",BorderFactory.createCompoundBorder (new RoundBorderWithCaret(pixVal(0.06875f * (16f/1f)),pixVal(0.06875f * (16f/1f)),pixVal(0.06875f * (16f/1f)), KindleColor.BLACK, KindleColor.BLACK, 0, 0), BorderFactory.createEmptyBorder(pixVal(0.3f * (16f/1f)), pixVal(0.3875f * (16f/1f)), pixVal(0.3f * (16f/1f)), pixVal(0.3875f * (16f/1f))))},
                { "welcomePanel.buttonPanel.size", new Dimension(pixVal(5.25f * (16f/1f)), pixVal(1.68f * (16f/1f)))},
                { "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder(pixVal(0.3f * (16f/1f)), pixVal(0.15f * (16f/1f)), pixVal(0.15f * (16f/1f)), pixVal(0.15f * (16f/1f)))},
                { "welcomePanel.secondaryMessage.padding", new Dimension (pixVal(4.5f * (16f/1f)), pixVal(0.72f * (16f/1f)))},
                { "welcomePanel.startedButton.padding", new Dimension(pixVal(4.5f * (16f/1f)), pixVal(1.14f * (16f/1f)))}
          };
        // Without this assignment the table built above would stay local and none of the welcome
        // panel entries would be reachable from the instance.
        CONTENTS_DEFAULT = RES_CONTENTS;
    }
}
