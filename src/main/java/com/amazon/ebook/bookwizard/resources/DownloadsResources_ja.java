/*
 * Supplies the Japanese text, fonts, borders, sizes, grid gap and logo icon for the downloads
 * screen as key/value rows, which the inherited bundle then serves by key. Every value is built
 * once, in the constructor. Lengths pass through the inherited pixVal, which returns the int that
 * the AWT and Swing constructors take. Several widths are read from the screen size at that
 * moment. Two messages are plural patterns that expect the count as argument 0.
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
 * Many key names match those of the Kindle Unlimited downloads bundle, but this one adds the
 * goodreads attribution rows, a want-to-read header, a progress dialog and separate x and y check
 * mark insets. A key present in one of these bundles cannot be assumed present in the other.
 */
public class DownloadsResources_ja extends KindleResourceBundle {
    /**
     * Everything is computed eagerly here, so each instance makes its own font lookups, borders
     * and icon. Toolkit.getScreenSize throws HeadlessException when there is no display, which
     * makes construction fail in that case.
     */
    public DownloadsResources_ja() {
        // Each row pairs a key with its value, and numbers are boxed as Integer because the table
        // holds Objects. The button text is a plural pattern: a count of 0 takes the =0 branch,
        // which shows no number, and any other count inserts itself through {0,number,integer}.
        // The one and other branches are the same string, so a count of 3 gives that text with 3
        // whichever category the formatter chooses. Font style 0 is the value of Font.PLAIN.
        // EmptyBorder arguments run top, left, bottom, right, so the header description is padded
        // on the left only.
        CONTENTS_DEFAULT = new Object[][] {
            { "downloadsNextAction.button.text", "{0,plural,=0 {\u30b9\u30ad\u30c3\u30d7} one {\u30b5\u30f3\u30d7\u30eb{0,number,integer}\u500b\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9} other {\u30b5\u30f3\u30d7\u30eb{0,number,integer}\u500b\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9}}" },

            { "downloads.step.text", "\u30b5\u30f3\u30d7\u30eb\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9" },
            { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, 0) },
            { "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.4f)) },
            { "downloads.header.padding", new Integer(pixVal(8.00f)) },
            { "downloads.poweredBy.goodReads.label", "Powered by" },
            { "downloads.poweredBy.goodReads.widget.value", "Powered by goodreads" },
            { "downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            { "downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png") },
            { "downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12.0f)) },
            { "downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11.00f))},
            { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            { "downloads.subHeader.padding.top", new Integer(pixVal(11.00f)) },
            { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.00f)) },
            { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },

            { "downloads.description.text", "\u9078\u629e\u3057\u305f\u30b5\u30f3\u30d7\u30eb\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u306b\u306f\u753b\u9762\u306e\u4e00\u756a\u4e0b\u3092\u30bf\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
            { "downloads.goodreads.suggestions.header", "\u672c\u306e\u8a55\u4fa1\u306b\u57fa\u3065\u304f\u304a\u3059\u3059\u3081" },
            { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(5.0f)) },
            { "downloads.wantToRead.suggestions.header","{0,plural,=0 {\u300c\u8aad\u307f\u305f\u3044\u672c\u300d\u306b\u6307\u5b9a\u3057\u305f\u672c{0,number,integer}\u518a} one {\u300c\u8aad\u307f\u305f\u3044\u672c\u300d\u306b\u6307\u5b9a\u3057\u305f\u672c{0,number,integer}\u518a} other {\u300c\u8aad\u307f\u305f\u3044\u672c\u300d\u306b\u6307\u5b9a\u3057\u305f\u672c{0,number,integer}\u518a}}" },
            { "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f)) },
            // Cover Image icon attributes
            { "CoverImage.icon.tap.padding", new Integer(pixVal(7.00f)) },
            { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.00f)) },
            { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.80f)) },
            { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.20f)) },
            { "CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal (1.80f)) },
            { "CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal (3.10f)) },
            { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },
            { "CoverImage.icon.checkbox.accessibility.label", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u5e0c\u671b" },
            { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "coverImage.dim", new Dimension(pixVal(55.20f), pixVal(86.40f)) },
            // Downloads Progress Dialog Attributes
            { "downloads.progressDialog.title", "\u672c\u3092\u9078\u3076" },
            { "downloads.progressDialog.dimension", new Dimension(pixVal(218.00f), pixVal(105.0f)) },
            { "downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(pixVal(3.20f), pixVal(4.80f), pixVal(1.20f), pixVal(1.20f)) },
            { "downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.20f)) },
            { "downloads.progressDialog.spinner.componentPadding", new Integer(pixVal(14.00f)) },
            { "downloads.ConfirmationDialog.title", "\u672c\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
            { "downloads.ConfirmationDialog.message", "\u672c\u3092\u9078\u629e\u305b\u305a\u306b\u7d42\u4e86\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b?" },
        };
    }

}
