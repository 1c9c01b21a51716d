/*
 * Supplies the sizes, fonts, borders and user-facing strings for a book-download selection screen
 * as one key/value table. The constructor fills the inherited CONTENTS_DEFAULT array, so every
 * entry is computed once when the bundle is instantiated. That includes the screen-width
 * dimensions and the cached fonts. Values are found by their key strings, so a key here must match
 * its reader exactly.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Resource file for the Kindle Unlimited downloads screen
 */
public class KUDownloadsResources extends KindleResourceBundle {

    /**
     * Most sizes pass through pixVal, whose result feeds Integer, Dimension and EmptyBorder
     * constructors and so must be an int. Three dimensions instead take their width from Toolkit's
     * screen size at construction time, so they reflect the screen as it was when this bundle was
     * built.
     */
    public KUDownloadsResources() {
        // The suggestions header is a plural pattern on argument 0. The value 0 gives the 'picked
        // 10 books' sentence, 1 gives 'Choose up to 1 more book', and 3 gives 'Choose up to 3 more
        // books'. The limit of 10 also appears as literal text in the description and the dialog
        // message, so changing it means editing all three strings.
        CONTENTS_DEFAULT = new Object[][] {        
                { "downloadsNextAction.button.text", "DONE" },
                { "downloads.step.text", "Step 2 of 2" },               
                { "downloads.header.description.text.border",
                        new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f)) },
                { "downloads.header.description.text.dim" , new Dimension (Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.40f)) },
                { "downloads.header.padding" , new Integer(pixVal(12.9f)) },
                { "downloads.kindleunlimited.panel.dim", new Dimension ((Toolkit.getDefaultToolkit().getScreenSize().width), pixVal(15f))},
                { "downloads.kindleunlimited.padding.bottom" , new Integer(pixVal(6.7f)) },
                { "downloads.ku.suggestions.header"       ,
                    "{0,plural,=0 {You've picked 10 books. Tap 'Done' to start reading.} one {Choose up to {0,number,integer} more book. Tap 'Done' when you are ready to start reading.} other {Choose up to {0,number,integer} more books. Tap 'Done' when you are ready to start reading.}}" },
                { "downloads.subHeader.font",
                         FontCache.getInstance().getFont("dialog", 0, 7)},
                { "downloads.subHeader.padding.top", new Integer(pixVal(11f)) }, 
                { "downloads.subHeader.padding.bottom" , new Integer(pixVal(5f)) },
                { "downloads.subHeader.label.border",
                      BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
                { "downloads.description.text",
                      "Welcome to Kindle Unlimited! Here are some of the top books in the genres you picked. Choose up to 10 books and start reading. " },
                { "downloads.mainPanel.dimensions", new Dimension (Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f)) },
                { "downloads.vertical.scrollbar.dimensions", new Dimension (pixVal(3.7f), 0 )},
                { "downloads.suggestions.grid.gap" , new Gap(pixVal(5f),pixVal(3.5f)) },
                { "CoverImage.icon.tap.padding" , new Integer(pixVal(7.0f)) },
                { "CoverImage.icon.checkbox.size" , new Integer(pixVal(12f)) },

                // Border and text of icon checkbox
                { "CoverImage.icon.checkbox.inset" , new Integer(pixVal(10.8f)) },
                { "CoverImage.icon.checkbox.border.thickness" , new Integer(pixVal(1.2f)) },
                { "CoverImage.icon.checkbox.checkMark.inset" , new Integer(pixVal(2.4f)) },
                { "CoverImage.icon.checkbox.checkMark.text"        , "\uF848" },
                { "CoverImage.info.icon.accessibility.label"  , "Book information" },
                { "CoverImage.icon.checkbox.checkMark.font"  , FontCache
                        .getInstance().getFont("dialog", 0, 9) },

                // Confirmation Dialog properties
                { "downloads.ConfirmationDialog.title"     ,
                        "Unable to Select Book" },
                { "downloads.ConfirmationDialog.message"       ,
                        "Sorry, you can only pick 10 books at a time. Unselect a book before picking a new one." },
                { "downloads.ConfirmationDialog.ok.text"   ,
                        "OK" },
                { "coverImage.dim"  , new Dimension (pixVal(55.2f),pixVal(86.40f)) },                
        };
    }
}
