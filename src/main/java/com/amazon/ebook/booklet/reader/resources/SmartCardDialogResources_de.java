/*
 * German accessibility strings, plus the geometry, fonts, borders, colors and indicator images for
 * a card dialog. The dialog has a main card panel, previous and next side panels, navigation
 * buttons, a card menu and progress dots. The constructor fills the inherited CONTENTS_DEFAULT,
 * with portrait and landscape variants for many sizes, and also fills CONTENTS_1264x1680_300 with
 * a single entry. Every length passes through the inherited pixVal, except the literal 0 edges of
 * the two matte borders; counts, flags, fonts and colors are fixed.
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
 * The previous and next navigation buttons share one size, 11.887 by 10.189, at the vertical
 * offset 67.924, and differ only in x: 5.094 for the previous button and 0 for the next.
 */
public class SmartCardDialogResources_de extends KindleResourceBundle
{
  
  /**
   * Values are created for each instance, so each construction builds new borders, layouts and
   * geometry, and it calls createImageIcon for the four progress-dot and check-mark images.
   */
  public SmartCardDialogResources_de() 
  {
    
    // The side panel matte border draws the top, left and bottom edges and leaves the right at 0.
    // The previous panel border draws the top, bottom and right edges and leaves the left at 0,
    // while the card panel uses a full line border. Landscape changes the single-card height from
    // 155.792 to 125.792 and the card menu margin from 21.04 to 29. The previous-action flag is
    // false and the next-action flag is true. With a card title X and the numbers 2 and 5, the
    // main panel text reads Karte: X, 2 von 5.
    CONTENTS_DEFAULT = new Object[][]{
      {"smartcard.dialog.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(261.09f),  pixVal(155.792f))},
      {"smartcard.dialog.bounds.landscape", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(349.72f),  pixVal(128.211f))},
      {"smartcard.singlecard.dialog.bounds", new Rectangle(pixVal(10.014f), pixVal(5.736f), pixVal(239.8f),  pixVal(155.792f))},
      {"smartcard.singlecard.landscape.dialog.bounds", new Rectangle(pixVal(10.014f), pixVal(5.736f), pixVal(328.72f),  pixVal(125.792f))},
      {"smartcard.singlecard.position.bottom.padding.bottom", new Integer(pixVal(3.6f))},

      {"smartcard.dropdown.arrow.pattern", "{0}\u00A0\u00A0\u25BE"}, // non-breaking space ; black triangle

      {"smartcard.progressdots.horizontal.padding", new Integer(pixVal(4.32f))},
      {"smartcard.progressdots.vertical.padding", new Integer(pixVal(2.4f))},
      {"smartcard.progressdots.dimension", new Dimension(pixVal(6.9528f), pixVal(6.9528f))},
      {"smartcard.progressdots.adjustmentspace", new Dimension(pixVal(1.9528f), pixVal(1.9528f))},

      {"smartcard.cardmenu.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 8)},
      {"smartcard.previousAction.flag", new Boolean(false)},
      {"smartcard.nextAction.flag", new Boolean(true)},
      {"smartcard.cardmenu.portrait.maxItems", new Integer(4)},
      {"smartcard.cardmenu.landscape.maxItems", new Integer(3)},
      {"smartcard.cardmenu.cellheight", new Integer(pixVal(24f))},  // define fixed height for standard card menus

      {"smartcard.cardpanel.border", BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358f)),
        BorderFactory.createEmptyBorder(pixVal(3.396f), pixVal(3.396f), pixVal(0f), pixVal(3.396f)))},
      {"smartcard.sidePanel.border", BorderFactory.createCompoundBorder(
        BorderFactory.createMatteBorder(pixVal(1.358f), pixVal(1.358f), pixVal(1.358f), 0, KindleColor.BLACK),
        BorderFactory.createEmptyBorder(pixVal(3.396f), pixVal(3.896f), pixVal(0f), pixVal(0f)))},
      {"smartcard.previousPanel.border", BorderFactory.createCompoundBorder(
        BorderFactory.createMatteBorder(pixVal(1.358f), 0, pixVal(1.358f), pixVal(1.358f), KindleColor.BLACK),
        BorderFactory.createEmptyBorder(pixVal(3.396f), pixVal(0f), pixVal(0f), pixVal(3.396f)))},
      {"smartcard.cardpanel.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(135.85f),  pixVal(169.811f))},
      
      {"smartcard.cardpanel.title.layout", new BorderLayout(pixVal(1.396f), pixVal(0.0f))},
      {"smartcard.cardpanel.title.landscape.layout", new BorderLayout(pixVal(1.396f), pixVal(0.0f))},
      {"smartcard.previouscardpanel.title.layout", new BorderLayout(pixVal(5.396f), pixVal(0.0f))},
      {"smartcard.previouscardpanel.title.landscape.layout", new BorderLayout(pixVal(2.396f), pixVal(0.0f))},
      {"smartcard.sidecardpanel.title.size", new Dimension(pixVal(237.736f), pixVal(11.189f))},
      {"smartcard.cardpanel.title.size", new Dimension(pixVal(237.736f), pixVal(10.189f))},
      {"smartcard.cardpanel.title.font", FontCache.getInstance().getFont("Dialog", java.awt.Font.BOLD, 9)},
      {"smartcard.nextcardpanel.title.font", FontCache.getInstance().getFont("Dialog", java.awt.Font.BOLD, 9)},
      {"smartcard.cardpanel.title.separatorspace", new Dimension( pixVal(101.890f), pixVal(3.396f) )},
      {"smartcard.cardpanel.title.button.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(4.8f))},
      
      //sidepanel.
      {"smartcard.sidepanel.title.separatorspace", new Dimension( pixVal(16.98f), pixVal(3.396f) )},
      {"smartcard.dialog.verticalspacing", new Dimension(pixVal(2.3774f), pixVal(2.3774f))},
      {"smartcard.previousNavButton.bounds", new Rectangle(pixVal(5.094f), pixVal(67.924f), pixVal(11.887f),  pixVal(10.189f))},
      {"smartcard.sidecard.size", new Dimension(pixVal(16.980f), pixVal(33.960f))},
      {"smartcard.previouscard.panel.dimension", new Dimension(pixVal(14.642f), pixVal(169.811f))},
      
      {"smartcard.nextNavButton.bounds", new Rectangle(pixVal(0.000f), pixVal(67.924f), pixVal(11.887f),  pixVal(10.189f))},
      {"smartcard.nextcard.panel.dimension", new Dimension(pixVal(16.642f), pixVal(169.811f))},
      {"smartcard.nextcard.label.bounds", new Rectangle(pixVal(0.679f), pixVal(0.679f), pixVal(16.981f),  pixVal(10.189f))},
      {"smartcard.maincard.preferredSize", new Dimension(pixVal(169.811f), pixVal(139.488f))},
      {"smartcard.panels.invisiblespace", new Dimension(pixVal(14.642f), pixVal(0.0f))},
      {"smartcard.panels.commonborder", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.358f))},

      //first is for portrait orientation; second is for landscape orientation
      {"smartcard.cardMenu.margin", new Integer(pixVal(21.04f))}, 
      {"smartcard.cardMenu.margin.landscape", new Integer(pixVal(29f))}, 

      // resources for graphics.
      {"smartcard.navButton.backgroundColor", KindleColor.WHITE},
      {"smartcard.navButton.xorBackgroundColor", KindleColor.BLACK},
      {"smartcard.navButton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(0.679f))},
      {"smartcard.progressDots.unselected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_inactive.png")},
      {"smartcard.progressDots.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/card_indicator_active.png")},
      {"smartcard.cardMenuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
      {"smartcard.cardMenuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
      
      // basic accessibility resources (for the smartcard's main panel, title panel, and side panel)
      {"smartcard.peekPanel.goto.label.accessibility",  "Gehe zur Karte: {0}"},
      {"smartcard.cardpanel.title.accessibility",  "Karte: {0}"},
      {"smartcard.cardpanel.title.dropdown.label.accessibility",  "Kartenauswahl"},
      {"smartcard.mainPanel.accessibility",  "Karte: {0}, {1,number,integer} von {2,number,integer}"},

    };
    
    // Carries only smartcard.dialog.bounds, with width 265.1 in place of the default 261.09 and
    // the same zero origin and 155.792 height; every other key exists only in CONTENTS_DEFAULT.
    CONTENTS_1264x1680_300 = new Object[][] {
      {"smartcard.dialog.bounds", new Rectangle(pixVal(0.000f), pixVal(0.000f), pixVal(265.1f),  pixVal(155.792f))},
    };
    
  }
}
