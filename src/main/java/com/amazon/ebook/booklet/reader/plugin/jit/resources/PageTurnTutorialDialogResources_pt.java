/*
 * Builds the Portuguese table of texts, image paths and layout objects for the page-turn tutorial
 * dialog, all held in CONTENTS_DEFAULT as {key, value} rows under "jitt.tutorial." keys. The
 * constructor creates every value once. Texts are written directly and images are classpath path
 * strings that a reader must still load. Sizes go through pixVal, and grid bag constraints come
 * from KindleSwingUtilities. The four image keys end in a handedness and then "horizontal" or
 * "vertical", the same words AbstractTutorial.detectTextOrientation returns, and their paths
 * differ only by directory. The keys match the Chinese bundle row for row, so a key renamed here
 * must be renamed in every locale.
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
 * Extends KindleResourceBundle and adds no methods of its own; it only supplies data, and both
 * pixVal and CONTENTS_DEFAULT come from the base class.
 */
public class PageTurnTutorialDialogResources_pt extends KindleResourceBundle
{
    /**
     * The grid bag gridy values set the dialog's vertical order in column 0: image panel at 0,
     * separator at 1, title at 2 and list view at 3. The close button sits at column 1, row 0 of
     * its own container. Widths chain together: the dialog is pixVal(218.18) wide, and removing
     * the two 15.6 side insets of its border leaves 186.98. That sits next to the 186.96 content
     * width and the 186.26 image panel width, so resizing the dialog means revisiting these values
     * too.
     */
    public PageTurnTutorialDialogResources_pt()
    {
        // The base constructor runs first and the table is assigned only after it returns, so this
        // assignment replaces whatever CONTENTS_DEFAULT held. The int results of pixVal are boxed
        // to Integer when they are placed in the Object rows.
        super();

        // Font size 8 is not scaled through pixVal, while every size below it is.
        CONTENTS_DEFAULT = new Object[][] {
                { "jitt.tutorial.title",                 "Bem-vindo ao eBook." },

                { "jitt.tutorial.nextPageByTap.text",        "Toque no lado direito para virar a p\u00e1gina." },
                { "jitt.tutorial.nextPageByButton.text",     "Toque no lado direito ou no bot\u00e3o superior para virar a p\u00e1gina." },
                { "jitt.tutorial.prevPageByTap.text",        "Toque no lado esquerdo para voltar \u00e0 p\u00e1gina anterior." },
                { "jitt.tutorial.prevPageByButton.text",     "Toque no lado esquerdo ou no bot\u00e3o inferior para voltar \u00e0 p\u00e1gina anterior." },
                { "jitt.tutorial.bring.toolbar.text",        "Toque na parte superior da p\u00e1gina para exibir a barra de ferramentas para fechar o eBook." },
                { "jitt.tutorial.closebtn.text",             "CONCLU\u00cdDO" },

                { "jitt.tutorial.turnPage.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"},
                { "jitt.tutorial.turnPage.image.left_handed.vertical",    "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"},
                { "jitt.tutorial.turnPage.image.right_handed.vertical",   "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"},
                { "jitt.tutorial.turnPage.image.left_handed.horizontal",  "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"},

                { "jitt.tutorial.dialog.border",           BorderFactory.createEmptyBorder( pixVal(21.6f), pixVal(15.6f), 0, pixVal(15.6f) ) },
                { "jitt.tutorial.dialog.font",             FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "jitt.tutorial.dialog.bounds",           new Rectangle( 0,0,pixVal(218.18f),pixVal(206.88f) ) },
                { "jitt.tutorial.dialog.title.padding.top", pixVal(4.8f) },
                { "jitt.tutorial.content.height",          pixVal(70.56f) },
                { "jitt.tutorial.content.padding.top",     pixVal(4.8f) },
                { "jitt.tutorial.image.bounds",            new Rectangle(pixVal(19.68f), 0, pixVal(147.6f), pixVal(71.6f)) },
                { "jitt.tutorial.content.dimension",       new Dimension(pixVal(186.96f), pixVal(70.56f)) },
                { "jitt.tutorial.imgpanel.dimension",      new Dimension(pixVal(186.26f), pixVal(71.76f)) },
                { "jitt.tutorial.imglabel.dimension",      new Dimension(pixVal(147.6f), pixVal(71.76f)) },
                { "jitt.tutorial.commandbar.border",       BorderFactory.createEmptyBorder(0, pixVal(12.0f), pixVal(7.2f), pixVal(12.0f)) },

                { "jitt.tutorial.imgpanel.constraints",        KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "jitt.tutorial.separator.constraints",       KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "jitt.tutorial.title.constraints",           KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(pixVal(2.64f), 0, 0, 0), 0, 0) },
                { "jitt.tutorial.listview.constraints",        KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(4.8f), pixVal(2.4f), 0, 0), 0, 0) },
                { "jitt.tutorial.listitem.constraints",        KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
                { "jitt.tutorial.imglabel.constraints",        KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, pixVal(10.0f), 0, 0), 0, 0) },
                { "jitt.tutorial.closebtn.constraints",        KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) }
        };
    }
}
