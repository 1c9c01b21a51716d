/*
 * Supplies the English text, sizes, borders and fonts for a screen where the user picks up to 10
 * suggested books and taps Done. These are stored as key and value rows in the inherited
 * CONTENTS_DEFAULT table. Float design lengths pass through pixVal to give the ints that Integer,
 * Dimension, EmptyBorder and Gap take, while font sizes and text are written literally.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Has no fields of its own, so every entry lives in the table the constructor assigns, and adding
 * a value means adding a row there.
 */
public class KUDownloadsResources_en_GB extends KindleResourceBundle
{
    /**
     * Builds every value eagerly, once per instance. The three Dimensions using
     * Toolkit.getDefaultToolkit().getScreenSize().width read the screen width at this moment, so a
     * later change of screen size is not reflected. The 10-book limit is written literally in the
     * suggestions header, the description and the confirmation message, so a new limit must be
     * changed in all three.
     */
    public KUDownloadsResources_en_GB()
    {
        // The suggestions header is a plural pattern on argument 0, the number of books still to
        // choose. With 0 it matches =0 and gives the finished text; with 1 it matches one and
        // gives "Choose up to 1 more book."; with 3 it falls to other and gives "Choose up to 3
        // more books." The escapes supply the apostrophe and the quote marks around Done. The
        // scrollbar Dimension has height 0, so it carries only a width.
        CONTENTS_DEFAULT = new Object[][]
        {

            {"downloadsNextAction.button.text", "DONE"},
            {"downloads.step.text", "Step 2 of 2"},
            {"downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f))},
            {"downloads.header.description.text.dim",
                     new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.4f))},
            {"downloads.header.padding", new Integer(pixVal(12.9f))},

            {"downloads.kindleunlimited.panel.dim",
                     new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15f))},
            {"downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f))},
            {"downloads.ku.suggestions.header",
                     "{0,plural,"
                     + "=0 {You"
                     + "\u02bc"
                     + "ve picked 10 books. Tap "
                     + "\u2018"
                     + "Done"
                     + "\u2019"
                     + " to start reading.} "
                     + "one {Choose up to {0,number,integer} more book. Tap "
                     + "\u2018"
                     + "Done"
                     + "\u2019"
                     + " when you are ready to start reading.} "
                     + "other {Choose up to {0,number," + "integer} more books. Tap "
                     + "\u2018" + "Done"
                     + "\u2019"
                     + " when you are ready to start reading.}}"},

            {"downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"downloads.subHeader.padding.top", new Integer(pixVal(11f))},
            {"downloads.subHeader.padding.bottom", new Integer(pixVal(5f))},
            {"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0)},
            {"downloads.description.text", "Welcome to Kindle Unlimited! Here are some of the top books in "
                    + "the genres you picked. Choose up to 10 books and start reading. "},

            {"downloads.mainPanel.dimensions",
                                         new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f))},
            {"downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0)},
            {"downloads.suggestions.grid.gap", new Gap(pixVal(5f), pixVal(3.5f))},

            {"CoverImage.icon.tap.padding", new Integer(pixVal(7f))},
            {"CoverImage.icon.checkbox.size", new Integer(pixVal(12f))},
            {"CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f))},
            {"CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f))},
            {"CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f))},
            {"CoverImage.icon.checkbox.checkMark.text", "\uf848"},
            {"CoverImage.info.icon.accessibility.label", "Book information"},
            {"CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

            { "downloads.ConfirmationDialog.title", "Unable to Select Book" },
            { "downloads.ConfirmationDialog.message", "Sorry, you can only pick 10 books at a time. Unselect a book before picking a new one."},
            { "downloads.ConfirmationDialog.ok.text", "OK"},
            { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f))}

        };
    }
}
