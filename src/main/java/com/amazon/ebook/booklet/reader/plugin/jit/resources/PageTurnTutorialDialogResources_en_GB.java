/*
 * Supplies British English text and layout values for the page turn tutorial dialog. The texts
 * give a title, forward and back hints for tap-only and tap-plus-button devices, a toolbar hint
 * and the DONE label, and four image paths cover each handedness and orientation. Layout entries
 * are a border, a font, bounds, sizes and GridBagConstraints, all built at construction with pixel
 * sizes passed through pixVal. Only the default table is set; no resolution tables are assigned.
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

public class PageTurnTutorialDialogResources_en_GB extends KindleResourceBundle
{
    /**
     * Several sizes line up: the dialog width 218.18 less both 15.6 side insets of the dialog
     * border leaves 186.98, close to the 186.96 content width, and the image label width repeats
     * the 147.6 width in the image bounds.
     */
    public PageTurnTutorialDialogResources_en_GB()
    {
        // Three entries (title padding, content height and content padding) hold a bare pixVal
        // result rather than a Dimension, Insets or Rectangle, and content.height repeats the
        // 70.56 height of content.dimension, so the two must be edited together. Among the
        // constraints, the title and close button use NONE fill with a WEST or NORTH anchor, the
        // image label fills vertically with a 10 left inset, and the remaining four fill
        // horizontally.
        super();

        //Text Constants
        CONTENTS_DEFAULT = new Object[][] {
            { "jitt.tutorial.title",
                "Welcome to your book."},
            { "jitt.tutorial.nextPageByTap.text",
                "Tap the right side to turn the page."},
            { "jitt.tutorial.nextPageByButton.text",
                "Tap the right side or top button to turn the page."},
            { "jitt.tutorial.prevPageByTap.text",
                "Tap the left side to go to the previous page."},
            { "jitt.tutorial.prevPageByButton.text",
                "Tap the left side or the bottom button to go to the previous page."},
            { "jitt.tutorial.bring.toolbar.text",
                "Tap the top of the page to display the toolbar to close the book."},
            { "jitt.tutorial.closebtn.text", "DONE"},

            { "jitt.tutorial.turnPage.image.right_handed.horizontal",
                "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"},
            { "jitt.tutorial.turnPage.image.left_handed.vertical",
                "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"},
            { "jitt.tutorial.turnPage.image.right_handed.vertical",
                "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"},
            { "jitt.tutorial.turnPage.image.left_handed.horizontal",  
                "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"},

            { "jitt.tutorial.dialog.border",
                BorderFactory.createEmptyBorder(pixVal(21.6f), pixVal(15.6f),
                            0, pixVal(15.6f))},
            { "jitt.tutorial.dialog.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            { "jitt.tutorial.dialog.bounds",
                new Rectangle(0, 0, pixVal(218.18f), pixVal(206.88f))},
            { "jitt.tutorial.dialog.title.padding.top",
                pixVal(4.8f)},
            { "jitt.tutorial.content.height",
                pixVal(70.56f)},
            { "jitt.tutorial.content.padding.top",
                pixVal(4.8f)},
            { "jitt.tutorial.image.bounds",
                new Rectangle(pixVal(19.68f), 0, pixVal(147.6f), pixVal(71.6f))},
            { "jitt.tutorial.content.dimension",
                new Dimension(pixVal(186.96f), pixVal(70.56f))},
            { "jitt.tutorial.imgpanel.dimension",
                new Dimension(pixVal(186.26f), pixVal(71.76f))},
            { "jitt.tutorial.imglabel.dimension",
                new Dimension(pixVal(147.6f), pixVal(71.76f))},
            { "jitt.tutorial.commandbar.border",
                BorderFactory.createEmptyBorder(0, pixVal(12f), pixVal(7.2f), pixVal(12f))},
            { "jitt.tutorial.imgpanel.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0,0)},
            { "jitt.tutorial.separator.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0,0)},
            { "jitt.tutorial.title.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(pixVal(2.64f),0,0,0), 0,0)},
            { "jitt.tutorial.listview.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(4.8f),pixVal(2.4f),0,0), 0,0)},
            { "jitt.tutorial.listitem.constraints",
                    KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0,0)},
            { "jitt.tutorial.imglabel.constraints",
                    KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0,pixVal(10f),0,0), 0,0)},
            { "jitt.tutorial.closebtn.constraints",
                    KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0,0,0,0), 0,0)},
        };
    }
}
