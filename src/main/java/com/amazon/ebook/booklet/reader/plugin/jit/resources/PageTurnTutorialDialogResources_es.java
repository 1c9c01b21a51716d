/*
 * Supplies the Spanish strings and layout values for a page-turn tutorial dialog as a table of key
 * and value pairs, built once in the constructor. Each row pairs a dotted jitt.tutorial key with
 * its value: the tutorial texts and close-button label, the classpath paths of four forward-tap
 * images chosen by handedness and orientation, and Swing layout objects such as borders, a font,
 * rectangles, dimensions and grid-bag constraints. Every size passes through pixVal before it is
 * stored, so the table holds pixVal's results rather than the literal numbers. Looking up a key
 * gives back the object built here, so a border key yields a Border and an image key yields a path
 * String, not a loaded image.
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

/**
 * Adds no methods of its own; its only work is filling the inherited CONTENTS_DEFAULT table.
 * Next-page and previous-page each have two wordings, a tap-only one and a ByButton one that also
 * names the upper or lower button. Insets are top, left, bottom, right: the title gets 2.64 of top
 * inset, the list view 4.8 on top and 2.4 on the left, and the image label 10.0 on the left. The
 * command bar border leaves 12.0 on each side and 7.2 below, with nothing on top.
 */
public class PageTurnTutorialDialogResources_es extends KindleResourceBundle {

    /**
     * Every value, including the Border, Font, GridBagConstraints and size objects, is created
     * when the bundle is instantiated, so each new instance calls pixVal again and asks the
     * FontCache singleton again for the plain dialog font at size 8.
     */
    public PageTurnTutorialDialogResources_es(){
        // Sizes are written in the units pixVal takes. The dialog border is 21.6 on top, 15.6 on
        // left and right, and 0 at the bottom, so from the 218.18 bounds width the inner width is
        // 218.18 - 2 x 15.6 = 186.98, close to the 186.96 content width. The image bounds start at
        // x 19.68 with width 147.6, the image label's width too, so the picture ends at 167.28.
        // The image panel, separator, title and list view constraints differ only in their second
        // argument, 0 through 3. List item, image label and close button restart at 0, and only
        // the close button takes 1 as its first argument.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.title", "Te damos la bienvenida al libro." },
                { "jitt.tutorial.nextPageByTap.text", "Pulsa o desliza la parte derecha de la pantalla para pasar a la página siguiente." },
                { "jitt.tutorial.nextPageByButton.text", "Pulsa o desliza la parte derecha de la pantalla, o pulsa el botón superior, para pasar a la página siguiente." },
                { "jitt.tutorial.prevPageByTap.text", "Pulsa o desliza la parte izquierda de la pantalla para volver a la página anterior." },
                { "jitt.tutorial.prevPageByButton.text", "Pulsa o desliza la parte izquierda de la pantalla, o pulsa el botón inferior, para volver a la página anterior." },
                { "jitt.tutorial.bring.toolbar.text", "Pulsa la parte superior de la página para ver la barra de herramientas y acceder a la configuración de apariencia de página o salir del libro." },

                { "jitt.tutorial.closebtn.text", "LISTO" },

                { "jitt.tutorial.turnPage.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png" },
                { "jitt.tutorial.turnPage.image.left_handed.vertical",   "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png" },
                { "jitt.tutorial.turnPage.image.right_handed.vertical",  "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png" },
                { "jitt.tutorial.turnPage.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png" },

                { "jitt.tutorial.dialog.border",
                   BorderFactory.createEmptyBorder(pixVal(21.6f),
                                                   pixVal(15.6f),
                                                   0,
                                                   pixVal(15.6f)) },
                { "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "jitt.tutorial.dialog.bounds", new Rectangle(0,
                                                               0,
                                                               pixVal(218.18f),
                                                               pixVal(247.88f) ) },
                { "jitt.tutorial.dialog.title.padding.top", pixVal(4.8f) },
                { "jitt.tutorial.content.height", pixVal(70.56f) },
                { "jitt.tutorial.content.padding.top", pixVal(4.8f) },
                { "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68f),
                                                              0,
                                                              pixVal(147.6f),
                                                              pixVal(71.6f)) },
                { "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96f),
                                                                   pixVal(110.560f)) },
                { "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26f),
                                                                    pixVal(71.76f)) },
                { "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6f),
                                                                    pixVal(71.76f)) },
                { "jitt.tutorial.commandbar.border",
                   BorderFactory.createEmptyBorder(0,
                                                   pixVal(12.0f),
                                                   pixVal(7.2f),
                                                   pixVal(12.0f)) },
                { "jitt.tutorial.imgpanel.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                                0,
                                                                1,
                                                                1,
                                                                1.0,
                                                                0.0,
                                                                GridBagConstraints.CENTER,
                                                                GridBagConstraints.HORIZONTAL,
                                                                new Insets(0,0,0,0),
                                                                0,
                                                                0) },
                { "jitt.tutorial.separator.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                                1,
                                                                1,
                                                                1,
                                                                1.0,
                                                                0.0,
                                                                GridBagConstraints.NORTH,
                                                                GridBagConstraints.HORIZONTAL,
                                                                new Insets(0,0,0,0),
                                                                0,
                                                                0) },
                { "jitt.tutorial.title.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                                2,
                                                                1,
                                                                1,
                                                                0.0,
                                                                0.0,
                                                                GridBagConstraints.WEST,
                                                                GridBagConstraints.NONE,
                                                                new Insets(pixVal(2.64f),0,0,0),
                                                                0,
                                                                0) },
                { "jitt.tutorial.listview.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                                3,
                                                                1,
                                                                1,
                                                                1.0,
                                                                0.0,
                                                                GridBagConstraints.CENTER,
                                                                GridBagConstraints.HORIZONTAL,
                                                                new Insets(pixVal(4.8f),pixVal(2.4f),0,0),
                                                                0,
                                                                0) },
                { "jitt.tutorial.listitem.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                               0,
                                                               1,
                                                               1,
                                                               1.0,
                                                               0.0,
                                                               GridBagConstraints.NORTH,
                                                               GridBagConstraints.HORIZONTAL,
                                                               new Insets(0,0,0,0),
                                                               0,
                                                               0) },
                { "jitt.tutorial.imglabel.constraints",
                  KindleSwingUtilities.createGridBagConstraints(0,
                                                                0,
                                                                1,
                                                                1,
                                                                1.0,
                                                                0.0,
                                                                GridBagConstraints.CENTER,
                                                                GridBagConstraints.VERTICAL,
                                                                new Insets(0,pixVal(10.0f),0,0),
                                                                0,
                                                                0) },
                { "jitt.tutorial.closebtn.constraints",
                  KindleSwingUtilities.createGridBagConstraints(1,
                                                                0,
                                                                1,
                                                                1,
                                                                0.0,
                                                                0.0,
                                                                GridBagConstraints.NORTH,
                                                                GridBagConstraints.NONE,
                                                                new Insets(0,0,0,0),
                                                                0,
                                                                0) },
        };
    }
}
