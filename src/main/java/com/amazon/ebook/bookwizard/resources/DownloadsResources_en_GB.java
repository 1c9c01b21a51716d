/*
 * Lays out the downloads step: header and description text, a Powered by Goodreads strip with a
 * small logo, suggestion headers and grid gap, checkbox geometry drawn on each cover, a progress
 * dialog and a confirmation dialog for leaving with no books selected. Unlike the activation
 * bundle, its full-width sizes read Toolkit.getDefaultToolkit().getScreenSize() at construction,
 * so they follow the live screen. The only member is the constructor filling CONTENTS_DEFAULT.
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
 * Resource bundle with layout and text constants for the downloads screen.
 */
public class DownloadsResources_en_GB extends KindleResourceBundle
{
    /**
     * Three entries call getScreenSize, which throws HeadlessException in a headless runtime, so
     * construction needs a display; each call returns the size at that moment, and this instance
     * does not pick up later changes.
     */
    public DownloadsResources_en_GB()
    {
        // The button text and Want to Read header are plural patterns: for the button, 0 gives
        // "Skip", 1 "Download 1 Sample" and 5 "Download 5 Samples"; the header keeps "Books" for
        // 0, giving "0 Books You Marked as "Want to Read"", and uses "Book" only for 1. The
        // checkbox entries size a 12 box inset 10.8 into the cover with a 1.2 border and a check
        // glyph offset 1.8 by 3.1. coverImage.dim differs only in case from CoverImage.dim in the
        // common bundle, so the two are separate keys with different sizes.
        CONTENTS_DEFAULT = new Object[][] {
            {"downloadsNextAction.button.text",                      "{0,plural,=0 {Skip} one {Download {0,number,integer} Sample} other {Download {0,number,integer} Samples}}"},
            {"downloads.step.text",                                  "Download your Samples"},
            {"downloads.header.description.text.border",             new EmptyBorder(0, pixVal(10.41f), 0, 0)},
            {"downloads.header.description.text.dim",                new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.4f))},
            {"downloads.header.padding",                             new Integer(pixVal(8.0f))},
            {"downloads.poweredBy.goodReads.label",                  "Powered by"},
            {"downloads.poweredBy.goodReads.widget.value",           "Powered by Goodreads"},
            {"downloads.poweredBy.goodReads.label.font",             FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"downloads.poweredBy.goodReads.icon",                   createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")},
            {"downloads.poweredBy.goodReads.panel.dim",              new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12.0f))},
            {"downloads.poweredBy.goodReads.padding.bottom",         new Integer(pixVal(11.0f))},
            {"downloads.subHeader.font",                             FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"downloads.subHeader.padding.top",                      new Integer(pixVal(11.0f))},
            {"downloads.subHeader.padding.bottom",                   new Integer(pixVal(5.0f))},
            {"downloads.subHeader.label.border",                     BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0)},
            {"downloads.description.text",                           "Thanks. Please tap below to download the ticked samples."},
            {"downloads.goodreads.suggestions.header",               "Suggestions Based on Your Ratings"},
            {"downloads.suggestions.grid.gap",                       new Gap(pixVal(5.0f), pixVal(5.0f))},
            {"downloads.wantToRead.suggestions.header",              "{0,plural,=0 {{0,number,integer} Books You Marked as \"Want to Read\"} one {{0,number,integer} Book You Marked as \"Want to Read\"} other {{0,number,integer} Books You Marked as \"Want to Read\"}}"},
            {"downloads.mainPanel.dimensions",                       new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f))},

            {"CoverImage.icon.tap.padding",                          new Integer(pixVal(7.0f))},
            {"CoverImage.icon.checkbox.size",                        new Integer(pixVal(12.0f))},
            {"CoverImage.icon.checkbox.inset",                       new Integer(pixVal(10.8f))},
            {"CoverImage.icon.checkbox.border.thickness",            new Integer(pixVal(1.2f))},
            {"CoverImage.icon.checkbox.checkMark.inset.x",           new Integer(pixVal(1.8f))},
            {"CoverImage.icon.checkbox.checkMark.inset.y",           new Integer(pixVal(3.1f))},
            {"CoverImage.icon.checkbox.checkMark.text",              "\uf848"},
            {"CoverImage.icon.checkbox.accessibility.label",         "Want to download"},
            {"CoverImage.icon.checkbox.checkMark.font",              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"coverImage.dim",                                       new Dimension(pixVal(55.2f), pixVal(86.4f))},
            {"downloads.progressDialog.title",                       "Getting your Books"},
            {"downloads.progressDialog.dimension",                   new Dimension(pixVal(218.0f), pixVal(105.0f))},
            {"downloads.progressDialog.informationPanel.border",     BorderFactory.createEmptyBorder(pixVal(3.2f), pixVal(4.8f), pixVal(1.2f), pixVal(1.2f))},
            {"downloads.progressDialog.informationPanel.leftPadding",  new Integer(pixVal(1.2f))},
            {"downloads.progressDialog.spinner.componentPadding",    new Integer(pixVal(14.0f))},
            {"downloads.ConfirmationDialog.title",                   "No Books Selected"},
            {"downloads.ConfirmationDialog.message",                 "Are you sure you want to exit without selecting any books to read?"}
        };
    }
}
