/*
 * Supplies the Russian resources for the book wizard's welcome screen: the title, fonts, borders,
 * paddings, button text, and the greeting and explanation messages. The constructor fills the
 * inherited CONTENTS_DEFAULT table once, creating the fonts, borders and MessageFormat objects at
 * that time.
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
 * Resources for WelcomePanel.java
 */
public class WelcomePanelResources_ru extends KindleResourceBundle {
    public WelcomePanelResources_ru() {
        // The two greeting entries are stored as MessageFormat instances that each take {0} as
        // their single argument. secondaryText.format is kept as a plain pattern string; its
        // select argument shows the free-samples sentence only when the value is true and the
        // personalized-recommendations sentence for any other value. The first greeting pattern is
        // joined from two literals into one string at construction. Font sizes 10, 9 and 8 are
        // literal point values. secondaryText.maxWidth is scaled through pixVal, but maxRows is a
        // plain count of 10. The started button border puts RoundBorderWithCaret outside an empty
        // padding border, while the thank-you button has padding only.
        CONTENTS_DEFAULT = new Object[][] {
            { "chromeHeader.primaryTitle", "Мастер книг" },
            { "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "welcomePanel.topWidget.text.padding", new Dimension(pixVal(72f), pixVal(51.84f)) },
            { "welcomePanel.topWidget.primaryText.format", new MessageFormat("{0}, добро пожаловать в " + " мир Kindle!") },
            { "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat("Здравствуйте, {0},") },
            { "welcomePanel.secondaryPanel.text", "Выполнив всего два простых шага, вы сможете получать персональные книжные рекомендации." },
            { "welcomePanel.secondaryText.format", "{0,select,true{Выполнив всего два простых шага, вы сможете получать бесплатные пробные образцы книг в ваших любимых жанрах.} other{Выполнив всего два простых шага, вы сможете получать персонализированные книжные рекомендации в ваших любимых жанрах.}}" },
            { "welcomePanel.secondaryText.maxWidth", new Integer(pixVal(236.263f)) },
            { "welcomePanel.secondaryText.maxRows", new Integer(10) },
            { "welcomePanel.startedButton.text", "НАЧАТЬ РАБОТУ" },
            { "welcomePanel.thankYouButton.text", "НЕТ, СПАСИБО" },
            { "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder(
                                                        new RoundBorderWithCaret( pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK, KindleColor.BLACK, 0, 0),
                                                        BorderFactory.createEmptyBorder( pixVal(4.8f), pixVal(6.2f), pixVal(4.8f), pixVal(6.2f) ))
            },
            { "welcomePanel.buttonPanel.size", new Dimension(pixVal(84.0f),pixVal(26.88f)) },
            { "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder( pixVal(4.8f), pixVal(2.4f), pixVal(2.4f), pixVal(2.4f)) },
            { "welcomePanel.secondaryMessage.padding", new Dimension(pixVal(72f), pixVal(11.52f)) },
            { "welcomePanel.startedButton.padding", new Dimension(pixVal(72f), pixVal(18.24f)) }
        };
    }
}
