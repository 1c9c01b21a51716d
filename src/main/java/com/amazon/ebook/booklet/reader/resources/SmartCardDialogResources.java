/*
 * Supplies layout values, fonts, borders, icons and accessibility text for a card-style dialog as
 * a KindleResourceBundle that fills two inherited tables in its constructor. CONTENTS_DEFAULT
 * holds every key, and CONTENTS_1264x1680_300 holds a single dialog-bounds entry. Almost every
 * length passes through the inherited pixVal to become an int, while font sizes, menu item counts
 * and boolean flags are literal. Several keys share values: 1.358 is the frame thickness, 169.811
 * is the height of the card, previous and next panels, and 3.396 is the padding. Keeping these
 * equal keeps the panels the same height and their frames the same thickness.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * A value's type depends on its key: Rectangle, Dimension, Integer, Boolean, Border, Font, Color,
 * icon or String. A caller must cast to the type stored under that key.
 */
public class SmartCardDialogResources extends KindleResourceBundle
{

    /**
     * Every call creates new Rectangle, Dimension, BorderLayout and border objects and calls
     * createImageIcon again. Nothing built here is shared between instances through this class.
     */
    public SmartCardDialogResources()
    {
        // Rectangles take x, y, width, height, and BorderLayouts take the horizontal gap and then
        // the vertical gap. The side and previous panels use matte borders, which run top, left,
        // bottom, right. Each leaves out one edge, the right for the side panel and the left for
        // the previous panel, and draws the rest 1.358 thick like the common border. The dropdown
        // pattern follows {0} with two no-break spaces and a small down-pointing triangle, so the
        // arrow stays on the title's line. The main-panel accessibility pattern formats {1} and
        // {2} as integers, so arguments Intro, 2, 5 read Card: Intro, 2 of 5.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "smartcard.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(261.09F), pixVal(155.792F))
            }, {
                "smartcard.dialog.bounds.landscape", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(349.72F), pixVal(128.211F))
            }, {
                "smartcard.singlecard.dialog.bounds", new Rectangle(pixVal(10.014F), pixVal(5.736F), pixVal(239.8F), pixVal(155.792F))
            }, {
                "smartcard.singlecard.landscape.dialog.bounds", new Rectangle(pixVal(10.014F), pixVal(5.736F), pixVal(328.72F), pixVal(125.792F))
            }, {
                "smartcard.singlecard.position.bottom.padding.bottom", new Integer(pixVal(3.6F))
            }, {
                "smartcard.dropdown.arrow.pattern", "{0}\u00A0\u00A0\u25BE"
            }, {
                "smartcard.progressdots.horizontal.padding", new Integer(pixVal(4.32F))
            }, {
                "smartcard.progressdots.vertical.padding", new Integer(pixVal(2.4F))
            }, {
                "smartcard.progressdots.dimension", new Dimension(pixVal(6.9528F), pixVal(6.9528F))
            }, {
                "smartcard.progressdots.adjustmentspace", new Dimension(pixVal(1.9528F), pixVal(1.9528F))
            }, {
                "smartcard.cardmenu.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 8)
            }, {
                "smartcard.previousAction.flag", new Boolean(false)
            }, {
                "smartcard.nextAction.flag", new Boolean(true)
            }, {
                "smartcard.cardmenu.portrait.maxItems", new Integer(4)
            }, {
                "smartcard.cardmenu.landscape.maxItems", new Integer(3)
            }, {
                "smartcard.cardmenu.cellheight", new Integer(pixVal(24F))
            }, {
                "smartcard.cardpanel.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358F)), BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(3.396F), pixVal(0.0F), pixVal(3.396F)))
            }, {
                "smartcard.sidePanel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358F), pixVal(1.358F), pixVal(1.358F), 0, KindleColor.BLACK), BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(3.896F), pixVal(0.0F), pixVal(0.0F)))
            }, {
                "smartcard.previousPanel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358F), 0, pixVal(1.358F), pixVal(1.358F), KindleColor.BLACK), BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(0.0F), pixVal(0.0F), pixVal(3.396F)))
            }, {
                "smartcard.cardpanel.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(135.85F), pixVal(169.811F))
            }, {
                "smartcard.cardpanel.title.layout", new BorderLayout(pixVal(1.396F), pixVal(0.0F))
            }, {
                "smartcard.cardpanel.title.landscape.layout", new BorderLayout(pixVal(1.396F), pixVal(0.0F))
            }, {
                "smartcard.previouscardpanel.title.layout", new BorderLayout(pixVal(5.396F), pixVal(0.0F))
            }, {
                "smartcard.previouscardpanel.title.landscape.layout", new BorderLayout(pixVal(2.396F), pixVal(0.0F))
            }, {
                "smartcard.sidecardpanel.title.size", new Dimension(pixVal(237.736F), pixVal(11.189F))
            }, {
                "smartcard.cardpanel.title.size", new Dimension(pixVal(237.736F), pixVal(10.189F))
            }, {
                "smartcard.cardpanel.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)
            }, {
                "smartcard.nextcardpanel.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)
            }, {
               "smartcard.cardpanel.title.separatorspace", new Dimension(pixVal(101.89F), pixVal(3.396F))
            }, {
                "smartcard.cardpanel.title.button.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(4.8F))
            }, {
                "smartcard.sidepanel.title.separatorspace", new Dimension(pixVal(16.98F), pixVal(3.396F))
            }, {
                "smartcard.dialog.verticalspacing", new Dimension(pixVal(2.3774F), pixVal(2.3774F))
            }, {
                "smartcard.previousNavButton.bounds", new Rectangle(pixVal(5.094F), pixVal(67.924F), pixVal(11.887F), pixVal(10.189F))
            }, {
                "smartcard.sidecard.size", new Dimension(pixVal(16.98F), pixVal(33.96F))
            }, {
                "smartcard.previouscard.panel.dimension", new Dimension(pixVal(14.642F), pixVal(169.811F))
            }, {
                "smartcard.nextNavButton.bounds", new Rectangle(pixVal(0.0F), pixVal(67.924F), pixVal(11.887F), pixVal(10.189F))
            }, {
                "smartcard.nextcard.panel.dimension", new Dimension(pixVal(16.642F), pixVal(169.811F))
            }, {
                "smartcard.nextcard.label.bounds", new Rectangle(pixVal(0.679F), pixVal(0.679F), pixVal(16.981F), pixVal(10.189F))
            }, {
                "smartcard.maincard.preferredSize", new Dimension(pixVal(169.811F), pixVal(139.488F))
            }, {
                "smartcard.panels.invisiblespace", new Dimension(pixVal(14.642F), pixVal(0.0F))
            }, {
                "smartcard.panels.commonborder", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358F))
            }, {
                "smartcard.cardMenu.margin", new Integer(pixVal(21.04F))
            }, {
                "smartcard.cardMenu.margin.landscape", new Integer(pixVal(29F))
            }, {
                "smartcard.navButton.backgroundColor", KindleColor.WHITE
            }, {
                "smartcard.navButton.xorBackgroundColor", KindleColor.BLACK
            }, {
                "smartcard.navButton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.679F))
            }, {
                "smartcard.progressDots.unselected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_inactive.png")
            }, {
                "smartcard.progressDots.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_active.png")
            }, {
                "smartcard.cardMenuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")
            }, {
                "smartcard.cardMenuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")
            }, {
                "smartcard.peekPanel.goto.label.accessibility", "Go to card: {0}"
            }, {
                "smartcard.cardpanel.title.accessibility", "Card: {0}"
            }, {
                "smartcard.cardpanel.title.dropdown.label.accessibility", "Card selection"
            }, {
                "smartcard.mainPanel.accessibility", "Card: {0}, {1,number,integer} of {2,number,integer}"
            }
        });
        // This second table holds only smartcard.dialog.bounds. It keeps origin 0,0 and height
        // 155.792 but widens the dialog from 261.09 to 265.1, and it does not repeat the landscape
        // bounds or any other key.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "smartcard.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(265.1F), pixVal(155.792F))
            }
        });
    }
}
