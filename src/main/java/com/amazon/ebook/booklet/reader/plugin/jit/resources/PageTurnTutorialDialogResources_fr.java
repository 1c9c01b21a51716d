/*
 * Supplies the French strings, image paths and Swing layout values for the page-turn tutorial
 * dialog, as one key/value table built when the bundle is constructed. The text entries cover
 * forward and backward page turns by tap or by button, the toolbar hint and the close button
 * label. The image entries are classpath path strings, one per handedness and orientation pair,
 * rather than loaded icons. Every pixel measure goes through pixVal before it is wrapped in a
 * border, rectangle, dimension, Integer or insets, so the stored objects already hold converted
 * values.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Inherits the CONTENTS_DEFAULT table and the pixVal helper from KindleResourceBundle; only
 * CONTENTS_DEFAULT is filled here.
 */
public class PageTurnTutorialDialogResources_fr extends KindleResourceBundle
{
  /**
   * Builds every value eagerly, including the font from the shared FontCache and the borders, so
   * these objects exist from construction even if a key is never read.
   */
  public PageTurnTutorialDialogResources_fr()
  {
    // Rows are two-element {key, value} pairs. Empty borders take top, left, bottom, right, so
    // before pixVal the dialog border pads 21.6 above, 15.6 on both sides and nothing below.
    // Rectangle takes x, y, width, height: the dialog bounds start at the origin and span 218.18
    // by 247.88, while the image bounds are shifted 19.68 to the right. The grid-bag entries
    // differ mainly in their leading pair: (0,0), (0,1), (0,2) and (0,3) for image panel,
    // separator, title and list view, and (1,0) for the close button.
    this.CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.title", "Bienvenue sur votre livre." }, 

        { "jitt.tutorial.nextPageByTap.text", 
            "Touchez ou balayez le côté droit de l\u02bcécran pour tourner la page." }, 

        { "jitt.tutorial.nextPageByButton.text", 
            "Touchez ou balayez le côté droit de l\u02bcécran ou appuyez sur le bouton du haut pour tourner la page." }, 
        { "jitt.tutorial.prevPageByTap.text", 
            "Touchez ou balayez le côté gauche de l\u02bcécran pour revenir à la page précédente." },
        { "jitt.tutorial.prevPageByButton.text", 
            "Touchez ou balayez le côté gauche de l\u02bcécran, ou appuyez sur le bouton du bas pour revenir à la page précédente." }, 
        { "jitt.tutorial.bring.toolbar.text", "Touchez le haut de la page pour afficher la barre d\u02bcoutils et accéder aux paramètres d\u02bcaffichage de la page ou quitter votre livre." }, 
        { "jitt.tutorial.closebtn.text", "TERMINÉ" }, 
        { "jitt.tutorial.turnPage.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png" }, 
        { "jitt.tutorial.turnPage.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png" }, 
        { "jitt.tutorial.turnPage.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png" }, 
        { "jitt.tutorial.turnPage.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png" }, 
        { "jitt.tutorial.dialog.border", 
            BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F)) }, 
        { "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", 0, 8) }, 
        { "jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(247.88F)) }, 
        { "jitt.tutorial.dialog.title.padding.top", Integer.valueOf(pixVal(4.8F)) },
        { "jitt.tutorial.content.height", Integer.valueOf(pixVal(70.56F)) },
        { "jitt.tutorial.content.padding.top", Integer.valueOf(pixVal(4.8F)) }, 
        { "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F)) }, 
        { "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(110.56F)) },
        { "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F)) },
        { "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F)) },
        { "jitt.tutorial.commandbar.border", 
            BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F), pixVal(12.0F)) }, 
        { "jitt.tutorial.imgpanel.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0) }, 
        { "jitt.tutorial.separator.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) }, 
        { "jitt.tutorial.title.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0) }, 
        { "jitt.tutorial.listview.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0) }, 
        { "jitt.tutorial.listitem.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) }, 
        { "jitt.tutorial.imglabel.constraints", 
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 3, new Insets(0, pixVal(10.0F), 0, 0), 0, 0) }, 
        { "jitt.tutorial.closebtn.constraints", 
            KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 11, 0, new Insets(0, 0, 0, 0), 0, 0) } };
  }
}
