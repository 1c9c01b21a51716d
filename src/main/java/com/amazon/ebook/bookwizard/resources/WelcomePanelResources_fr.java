/*
 * Builds the French welcome panel table in the constructor by filling CONTENTS_DEFAULT with
 * key/value rows. The values mix several types: plain strings, fonts from the shared FontCache,
 * borders, Dimension and Integer sizes, and prebuilt MessageFormat objects. The two greeting
 * entries are MessageFormat objects whose {0} slot takes a value supplied by the caller. The
 * secondary text is instead a raw pattern string, so its caller has to format it itself.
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
 * French resources for the welcome panel. Message patterns are given as MessageFormat objects, and
 * layout values pass through pixVal.
 */
public class WelcomePanelResources_fr extends KindleResourceBundle
{
    /**
     * The select pattern under welcomePanel.secondaryText.format takes a boolean-like argument.
     * Any value other than "true" falls to the "other" branch, so both branches must stay
     * translated.
     */
    public WelcomePanelResources_fr()
    {
        // Pixel sizes pass through pixVal, but welcomePanel.secondaryText.maxRows is a bare count
        // of 10 and does not scale with them. The started button border is compound. The outer
        // part is a RoundBorderWithCaret drawn in black, with its three width arguments each set
        // to pixVal(1.100f). The inner part is an empty border that pads the text by
        // pixVal(4.800f) at the top and bottom and by pixVal(6.200f) at the left and right. The
        // thank-you button gets only empty padding, and its top inset, pixVal(4.800f), is twice
        // each of its other three insets, pixVal(2.400f).
        CONTENTS_DEFAULT = new Object[][]
        {
            { "chromeHeader.primaryTitle", "Assistant Livres" },
            { "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "welcomePanel.topWidget.text.padding", new Dimension(pixVal(72f), pixVal(51.840f)) },
            { "welcomePanel.topWidget.primaryText.format", new MessageFormat("Bonjour {0}, bienvenue sur Kindle\u00a0!") },
            { "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat("Bonjour {0},") },
            { "welcomePanel.secondaryPanel.text", "En deux étapes simples, nous vous aiderons à recevoir des recommandations de livres personnalisées." },
            { "welcomePanel.secondaryText.format", "{0,select,true{En deux étapes simples, nous vous aiderons à recevoir des extraits de livres gratuits et personnalisés en fonction de vos genres préférés.}" +
                    " other{En deux étapes simples, nous vous aiderons à recevoir des recommandations de livres personnalisées en fonction de vos genres préférés.}}" },
            { "welcomePanel.secondaryText.maxWidth", new Integer(pixVal(236.263f))},
            { "welcomePanel.secondaryText.maxRows", new Integer(10)},
            { "welcomePanel.startedButton.text", "COMMENCER" },
            { "welcomePanel.thankYouButton.text", "NON, MERCI" },
            { "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder(
                                                                                    new RoundBorderWithCaret(pixVal(1.100f), pixVal(1.100f),
                                                                                    pixVal(1.100f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
                                                                                    BorderFactory.createEmptyBorder(pixVal(4.800f), pixVal(6.200f), pixVal(4.800f), pixVal(6.200f)) ) },
            { "welcomePanel.buttonPanel.size", new Dimension(pixVal(84.000f), pixVal(26.880f)) },
            { "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder(pixVal(4.800f), pixVal(2.400f), pixVal(2.400f), pixVal(2.400f)) },
            { "welcomePanel.secondaryMessage.padding", new Dimension(pixVal(72f), pixVal(11.520f)) },
            { "welcomePanel.startedButton.padding", new Dimension(pixVal(72f), pixVal(18.240f)) }
        };
    }

}
