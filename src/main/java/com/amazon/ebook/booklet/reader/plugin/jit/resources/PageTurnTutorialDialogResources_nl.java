/*
 * Supplies the Dutch texts and layout values for a page-turn tutorial dialog, as a table of key
 * and value pairs filled in when the bundle is constructed. The texts come in tap-only and
 * tap-or-button variants for turning forward and back. There is one image path for each pairing of
 * left or right handedness with horizontal or vertical orientation. The remaining entries are
 * borders, a font, bounds, sizes and grid constraints, with most measurements passed through
 * pixVal rather than written as raw pixel counts.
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
 * Declares no fields of its own; all of its data lives in the inherited CONTENTS_DEFAULT table.
 */
public class PageTurnTutorialDialogResources_nl extends KindleResourceBundle {
   public PageTurnTutorialDialogResources_nl() {
      // Each row is a two-element array of key and value. The values mix Strings with Border,
      // Font, Rectangle, Dimension, Integer and constraint objects, so a caller must know which
      // type is stored under each key. Both empty borders follow BorderFactory's top, left,
      // bottom, right order: the dialog border sets bottom to 0 and the command bar border sets
      // top to 0. The image label width, 147.6, matches the image bounds width, and the image
      // panel and image label share the height 71.76. The four dialog-level constraints differ
      // only in their second argument, 0 through 3, while the list item, image label and close
      // button entries use 0 there.
      CONTENTS_DEFAULT = new Object[][]{{"jitt.tutorial.title", "Welkom bij je boek."}, {"jitt.tutorial.nextPageByTap.text", "Tik of veeg aan de rechterkant van het scherm om naar de volgende pagina te gaan."}, {"jitt.tutorial.nextPageByButton.text", "Tik of veeg aan de rechterkant van het scherm of druk op de bovenste knop om naar de volgende pagina te gaan."}, {"jitt.tutorial.prevPageByTap.text", "Tik of veeg aan de linkerkant van het scherm om een pagina terug te gaan."}, {"jitt.tutorial.prevPageByButton.text", "Tik of veeg aan de linkerkant van het scherm of druk op de onderste knop om een pagina terug te gaan."}, {"jitt.tutorial.bring.toolbar.text", "Tik bovenaan de pagina om de werkbalk weer te geven om de paginaweergave-instellingen te openen of je boek af te sluiten."}, {"jitt.tutorial.closebtn.text", "GEREED"}, {"jitt.tutorial.turnPage.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"}, {"jitt.tutorial.turnPage.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"}, {"jitt.tutorial.turnPage.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"}, {"jitt.tutorial.turnPage.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"}, {"jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F))}, {"jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(247.88F))}, {"jitt.tutorial.dialog.title.padding.top", pixVal(4.8F)}, {"jitt.tutorial.content.height", pixVal(70.56F)}, {"jitt.tutorial.content.padding.top", pixVal(4.8F)}, {"jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F))}, {"jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(110.56F))}, {"jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F))}, {"jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F))}, {"jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F), pixVal(12.0F))}, {"jitt.tutorial.imgpanel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, (double)1.0F, (double)0.0F, 10, 2, new Insets(0, 0, 0, 0), 0, 0)}, {"jitt.tutorial.separator.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, (double)1.0F, (double)0.0F, 11, 2, new Insets(0, 0, 0, 0), 0, 0)}, {"jitt.tutorial.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, (double)0.0F, (double)0.0F, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0)}, {"jitt.tutorial.listview.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, (double)1.0F, (double)0.0F, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0)}, {"jitt.tutorial.listitem.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, (double)1.0F, (double)0.0F, 11, 2, new Insets(0, 0, 0, 0), 0, 0)}, {"jitt.tutorial.imglabel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, (double)1.0F, (double)0.0F, 10, 3, new Insets(0, pixVal(10.0F), 0, 0), 0, 0)}, {"jitt.tutorial.closebtn.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, (double)0.0F, (double)0.0F, 11, 0, new Insets(0, 0, 0, 0), 0, 0)}};
   }
}
