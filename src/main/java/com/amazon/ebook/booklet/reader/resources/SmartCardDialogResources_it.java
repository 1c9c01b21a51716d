/*
 * Builds the Italian text, fonts, icons, layouts, borders and geometry for the smart card dialog
 * in two inherited tables, CONTENTS_DEFAULT and CONTENTS_1264x1680_300. Nearly every coordinate
 * and size is a float passed through the inherited pixVal. Fonts come from the FontCache
 * singleton, and images come from classpath paths through createImageIcon. The second table
 * repeats just one key, smartcard.dialog.bounds, with a different width; every other key appears
 * only in the default table.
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
 * This class is for providing resources for the smart card dialog.
 */
public class SmartCardDialogResources_it extends KindleResourceBundle
{
    /**
     * Both tables are assigned here, so every entry is built eagerly before the first lookup.
     */
    public SmartCardDialogResources_it()
    {
        // In smartcard.dropdown.arrow.pattern, {0} is followed by two no-break spaces and a small
        // down-pointing triangle. The accessibility patterns format their counts as integers; for
        // example, {0}=Note, {1}=2 and {2}=5 gives "Scheda: Note, 2 di 5". The card menu shows at
        // most 4 items in portrait and 3 in landscape, with each cell pixVal(24) high. The
        // sidePanel matte border sets its right edge to 0 and the previousPanel border sets its
        // left edge to 0, so each draws only three sides. The previous-action flag is false and
        // the next-action flag is true.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"smartcard.dialog.bounds", new Rectangle(pixVal(0.00F), pixVal(0.00F), pixVal(261.09F), pixVal(155.792F))},
            {"smartcard.dialog.bounds.landscape", new Rectangle(pixVal(0.00F), pixVal(0.00F), pixVal(349.72F), pixVal(128.211F))},
            {"smartcard.singlecard.dialog.bounds", new Rectangle(pixVal(10.014F), pixVal(5.736F),pixVal(239.800F), pixVal(155.792F))},
            {"smartcard.singlecard.landscape.dialog.bounds", new Rectangle(pixVal(10.014F), pixVal(5.736F), pixVal(328.720F), pixVal(125.792F))},
            {"smartcard.singlecard.position.bottom.padding.bottom", new Integer(pixVal(3.60F))},
            {"smartcard.dropdown.arrow.pattern", "{0}\u00A0\u00A0\u25BE"},
            {"smartcard.progressdots.horizontal.padding", new Integer(pixVal(4.32F))},
            {"smartcard.progressdots.vertical.padding", new Integer(pixVal(2.40F))},
            {"smartcard.progressdots.dimension", new Dimension(pixVal(6.9528F), pixVal(6.9528F))},
            {"smartcard.progressdots.adjustmentspace", new Dimension(pixVal(1.9528F), pixVal(1.9528F))},
            {"smartcard.cardmenu.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 8)},
            {"smartcard.previousAction.flag", new Boolean(false)},
            {"smartcard.nextAction.flag", new Boolean(true)},
            {"smartcard.cardmenu.portrait.maxItems", new Integer(4)},
            {"smartcard.cardmenu.landscape.maxItems", new Integer(3)},
            {"smartcard.cardmenu.cellheight", new Integer(pixVal(24.00F))},
            {"smartcard.cardpanel.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358F)),
            BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(3.396F), pixVal(0.00F), pixVal(3.396F)))},
            {"smartcard.sidePanel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358F), pixVal(1.358F), pixVal(1.358F), 0, KindleColor.BLACK),
            BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(3.896F), pixVal(0.00F), pixVal(0.00F)))},
            {"smartcard.previousPanel.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(pixVal(1.358F), 0, pixVal(1.358F), pixVal(1.358F), KindleColor.BLACK),
            BorderFactory.createEmptyBorder(pixVal(3.396F), pixVal(0.00F), pixVal(0.00F), pixVal(3.396F)))},
            {"smartcard.cardpanel.bounds", new Rectangle(pixVal(0.00F), pixVal(0.00F), pixVal(135.85F), pixVal(169.811F))},
            {"smartcard.cardpanel.title.layout", new BorderLayout(pixVal(1.396F), pixVal(0.00F))},
            {"smartcard.cardpanel.title.landscape.layout", new BorderLayout(pixVal(1.396F), pixVal(0.00F))},
            {"smartcard.previouscardpanel.title.layout", new BorderLayout(pixVal(5.396F), pixVal(0.00F))},
            {"smartcard.previouscardpanel.title.landscape.layout", new BorderLayout(pixVal(2.396F), pixVal(0.00F))},
            {"smartcard.sidecardpanel.title.size", new Dimension(pixVal(237.736F), pixVal(11.189F))},
            {"smartcard.cardpanel.title.size", new Dimension(pixVal(237.736F), pixVal(10.189F))},
            {"smartcard.cardpanel.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)},
            {"smartcard.nextcardpanel.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 9)},
            {"smartcard.cardpanel.title.separatorspace", new Dimension(pixVal(101.890F), pixVal(3.396F))},
            {"smartcard.cardpanel.title.button.border", BorderFactory.createEmptyBorder(pixVal(0.00F), pixVal(0.00F), pixVal(0.00F), pixVal(4.80F))},
            {"smartcard.sidepanel.title.separatorspace", new Dimension(pixVal(16.980F), pixVal(3.396F))},
            {"smartcard.dialog.verticalspacing", new Dimension(pixVal(2.3774F), pixVal(2.3774F))},
            {"smartcard.previousNavButton.bounds", new Rectangle(pixVal(5.094F), pixVal(67.924F), pixVal(11.887F), pixVal(10.189F))},
            {"smartcard.sidecard.size", new Dimension(pixVal(16.980F), pixVal(33.960F))},
            {"smartcard.previouscard.panel.dimension", new Dimension(pixVal(14.642F), pixVal(169.811F))},
            {"smartcard.nextNavButton.bounds", new Rectangle(pixVal(0.00F), pixVal(67.924F), pixVal(11.887F), pixVal(10.189F))},
            {"smartcard.nextcard.panel.dimension", new Dimension(pixVal(16.642F), pixVal(169.811F))},
            {"smartcard.nextcard.label.bounds", new Rectangle(pixVal(0.679F), pixVal(0.679F), pixVal(16.981F), pixVal(10.189F))},
            {"smartcard.maincard.preferredSize", new Dimension(pixVal(169.811F), pixVal(139.488F))},
            {"smartcard.panels.invisiblespace", new Dimension(pixVal(14.642F), pixVal(0.00F))},
            {"smartcard.panels.commonborder", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358F))},
            {"smartcard.cardMenu.margin", new Integer(pixVal(21.04F))},
            {"smartcard.cardMenu.margin.landscape", new  Integer(pixVal(29.00F))},
            {"smartcard.navButton.backgroundColor", KindleColor.WHITE},
            {"smartcard.navButton.xorBackgroundColor", KindleColor.BLACK},
            {"smartcard.navButton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.679F))},
            {"smartcard.progressDots.unselected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_inactive.png")},
            {"smartcard.progressDots.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_active.png")},
            {"smartcard.cardMenuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
            {"smartcard.cardMenuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
            {"smartcard.peekPanel.goto.label.accessibility", "Vai alla scheda: {0}"},
            {"smartcard.cardpanel.title.accessibility", "Scheda: {0}"},
            {"smartcard.cardpanel.title.dropdown.label.accessibility", "Selezione scheda"},
            {"smartcard.mainPanel.accessibility", "Scheda: {0}, {1,number,integer} di {2,number,integer}"}
        };
        // Holds the single override for this table: dialog bounds 265.1 wide instead of the
        // default 261.09, with the same origin and the same 155.792 height.
        CONTENTS_1264x1680_300 = new Object[][]
        {
            {"smartcard.dialog.bounds", new Rectangle(pixVal(0.00F), pixVal(0.00F), pixVal(265.1F), pixVal(155.792F))}
        };
    }
}
