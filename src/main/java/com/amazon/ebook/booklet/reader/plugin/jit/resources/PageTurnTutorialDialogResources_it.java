/*
 * Supplies the Italian content and layout of the first-page tutorial dialog. The content is a
 * title, tap and button hints for both page directions, a toolbar hint, a close label and four
 * image paths by hand and orientation. The layout is the dialog's border, font, bounds, sizes and
 * GridBag constraints. Every length except the font size goes through pixVal, so geometry is
 * written as float inputs and turned into ints when the bundle is constructed. Only
 * CONTENTS_DEFAULT is assigned.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PageTurnTutorialDialogResources_it extends KindleResourceBundle {
  /**
   * This shared prefix ends in a slash. Appending
   * right_handed/horizontal/pageturn_openbook_forward_by_tap.png gives the full path stored under
   * the matching key, which is kept as a string rather than a loaded image.
   */
  private static final String            imgPathTutorial    = "/com/amazon/ebook/reader/assets/jitt/";

  public PageTurnTutorialDialogResources_it() {
    // The layout objects are created once per bundle instance. Read in the order of
    // GridBagConstraints' full constructor, the first two ints place the image panel, separator,
    // title and list view at rows 0 to 3 of column 0. The list item and image label sit at 0,0 and
    // the close button at column 1, row 0. The title and close button pass fill 0, which is
    // GridBagConstraints.NONE, and weightx 0, so they keep their preferred width. Of the other
    // five, all stretch horizontally except the image label, which fills vertically. The font size
    // 8 is passed raw, not through pixVal.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.title", "Benvenuto nel tuo libro." },
        { "jitt.tutorial.nextPageByTap.text", "Tocca il lato destro per voltare pagina." },
        { "jitt.tutorial.nextPageByButton.text", "Tocca il lato destro dello schermo o il pulsante in alto per voltare pagina." },
        { "jitt.tutorial.prevPageByTap.text", "Tocca il lato sinistro dello schermo per tornare alla pagina precedente." },
        { "jitt.tutorial.prevPageByButton.text", "Tocca il lato sinistro dello schermo o il pulsante in basso per tornare alla pagina precedente." },
        { "jitt.tutorial.bring.toolbar.text", "Tocca la parte superiore per mostrare la barra degli strumenti e chiudere il libro." },

        { "jitt.tutorial.closebtn.text", "FINE" },

        // Page turn images
        { "jitt.tutorial.turnPage.image.right_handed.horizontal", imgPathTutorial + "right_handed/horizontal/pageturn_openbook_forward_by_tap.png", },
        { "jitt.tutorial.turnPage.image.left_handed.vertical", imgPathTutorial + "left_handed/vertical/pageturn_openbook_forward_by_tap.png", },
        { "jitt.tutorial.turnPage.image.right_handed.vertical", imgPathTutorial + "right_handed/vertical/pageturn_openbook_forward_by_tap.png", },
        { "jitt.tutorial.turnPage.image.left_handed.horizontal", imgPathTutorial + "left_handed/horizontal/pageturn_openbook_forward_by_tap.png", },

        // Dialog border
        { "jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F)), },

        // Font
        { "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8), },

        { "jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(206.88F)), },
        { "jitt.tutorial.dialog.title.padding.top", pixVal(4.8F), },
        { "jitt.tutorial.content.height", pixVal(70.56F), },
        { "jitt.tutorial.content.padding.top", pixVal(4.8F), },
        { "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F)), },
        { "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(70.56F)), },
        { "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F)), },
        { "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F)), },
        { "jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F), pixVal(12.0F)), },

        { "jitt.tutorial.imgpanel.constraints", KindleSwingUtilities .createGridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints .CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0,
            0), },
        { "jitt.tutorial.separator.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0), },
        { "jitt.tutorial.title.constraints", KindleSwingUtilities .createGridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints .WEST, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0), },
        { "jitt.tutorial.listview.constraints", KindleSwingUtilities .createGridBagConstraints(0, 3, 1, 1, 1, 0, GridBagConstraints .CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0), },
        { "jitt.tutorial.listitem.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0), },

        { "jitt.tutorial.imglabel.constraints", KindleSwingUtilities .createGridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints .CENTER, GridBagConstraints.VERTICAL, new Insets(0, pixVal(10.0F), 0, 0), 0, 0), },
        { "jitt.tutorial.closebtn.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.NORTH, 0, new Insets(0, 0, 0, 0), 0, 0), },

    };
  }
}
