/*
 * Configures the download step of the book wizard: the count-dependent NEXT label, header and
 * sub-header text and padding, the powered-by line and its icon, and suggestion grid gaps. It also
 * covers the geometry of the checkbox drawn on each cover, the progress dialog shown while samples
 * are fetched, and the confirmation shown when nothing is selected. The constructor builds all
 * values at once. Three panel dimensions take their width from the AWT Toolkit screen size at that
 * moment, while their heights and the other float sizes pass through the inherited pixVal.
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
 * Resource bundle for the screens that shows the downloads screen with suggestions and provides download buttons to download samples
 */
public class DownloadsResources extends KindleResourceBundle
{
    /**
     * Because the screen width is read here, a display size that changes after construction is not
     * reflected. Toolkit.getScreenSize throws HeadlessException in a headless JVM, which makes
     * this constructor fail there. coverImage.dim starts with a lower-case c, so it is a different
     * key string from CoverImage.dim in BWCommonResources.
     */
    public DownloadsResources () {
        // The two count patterns use ICU plural syntax. downloadsNextAction.button.text gives
        // "Skip" for 0, "Download 1 Sample" for 1 and "Download 3 Samples" for 3. In the
        // want-to-read header, the =0 and other branches carry the same wording. So 0 and 3 give
        // "0 Books…" and "3 Books…", and only 1 gives the singular "1 Book…". The escaped double
        // quotes are plain characters in the pattern, since ICU quotes with apostrophes.
        CONTENTS_DEFAULT = new Object[][] {
            // Downloads wizard constants
            {"downloadsNextAction.button.text", "{0,plural,=0 {Skip} one {Download {0,number,integer} Sample} other {Download {0,number,integer} Samples}}"},
            {"downloads.step.text", "Download Your Samples"},

            // header padding constants
            {"downloads.header.description.text.border", new EmptyBorder(0,pixVal(10.41f),0,0)},
            {"downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.40f))},
            {"downloads.header.padding", new Integer(pixVal(8.0f))},

            // Goodreads button constants
            {"downloads.poweredBy.goodReads.label", "Powered by"},
            {"downloads.poweredBy.goodReads.widget.value", "Powered by goodreads"},
            {"downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")},
            {"downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12.0f))},

            // Go goodreads button padding constants
            {"downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11.0f))},

            // Header text constants
            {"downloads.subHeader.font", FontCache.getInstance().getFont("dialog",Font.PLAIN,7)},
            {"downloads.subHeader.padding.top", new Integer(pixVal(11.0f))},
            {"downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f))},
            {"downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0,pixVal(8.76f),0,0)},
            {"downloads.description.text", "Thanks. Please tap below to download the checked samples."},

            // main texts
            {"downloads.goodreads.suggestions.header", "Suggestions Based on Your Ratings"},
            {"downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(5.0f))},
            {"downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} Books You Marked as \"Want to Read\"} " +
                    "one {{0,number,integer} Book You Marked as \"Want to Read\"} " +
                    "other {{0,number,integer} Books You Marked as \"Want to Read\"}}"},
            {"downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f))},

            //Cover image icon constants
            {"CoverImage.icon.tap.padding", new Integer(pixVal(7.0f))},
            {"CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f))},
            {"CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f))},
            {"CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f))},
            {"CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8f))},
            {"CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1f))},
            {"CoverImage.icon.checkbox.checkMark.text", "\uF848"},
            {"CoverImage.icon.checkbox.accessibility.label", "Want to download"},
            {"CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

            //Cover image panel constants
            {"coverImage.dim", new Dimension(pixVal(55.20f), pixVal(86.40f))},

            // progress dialog constants for downloading samples
            {"downloads.progressDialog.title", "Getting Your Books"},
            {"downloads.progressDialog.dimension", new Dimension(pixVal(218.00f), pixVal(105.00f))},
            {"downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(pixVal(3.20f), pixVal(4.80f), pixVal(1.20f), pixVal(1.20f))},
            {"downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.20f))},
            {"downloads.progressDialog.spinner.componentPadding", new Integer(pixVal(14.00f))},

            // confirmation dialog
            {"downloads.ConfirmationDialog.title", "No Books Selected"},
            {"downloads.ConfirmationDialog.message", "Are you sure you want to exit without selecting any books to read?"},
        };
    }
}
