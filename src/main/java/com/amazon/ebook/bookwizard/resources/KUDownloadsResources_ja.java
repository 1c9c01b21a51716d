/*
 * Supplies the Japanese strings, font, borders, sizes and grid gap for the Kindle Unlimited form
 * of the downloads screen. It reuses many key names of the plain downloads bundle but gives them
 * different values. The constructor fills the inherited CONTENTS_DEFAULT table with key/value
 * rows. Lengths pass through pixVal, and full-width dimensions take the screen width at the moment
 * the bundle is created.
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
 * This class is used for loading strings, and dimension values for UI components of Kindle Unlimited Downloads.
 */
public class KUDownloadsResources_ja extends KindleResourceBundle {

    /**
     * Unlike the plain downloads bundle, this one defines a single checkMark.inset in place of x
     * and y insets. It also adds a vertical scrollbar size, an info icon label and an OK text for
     * its dialog, and it has no goodreads or progress dialog rows.
     */
    public KUDownloadsResources_ja() {
        // The suggestions header is a plural pattern on argument 0. A count of 0 selects the =0
        // branch, a fixed message with no number. Any other count, say 4, selects a branch that
        // inserts 4 through {0,number,integer}, and the one and other branches are identical. The
        // header border pads left and right equally, where the plain bundle pads only the left.
        // The scrollbar Dimension has height 0, so only its width of pixVal(3.7f) sets a size. The
        // grid gap here uses pixVal(3.5f) where the plain bundle uses pixVal(5.0f).
        CONTENTS_DEFAULT = new Object[][] {
            // <nextaction>
            { "downloadsNextAction.button.text", "\u5b8c\u4e86" },

            // <header>
            { "downloads.step.text", "\u30b9\u30c6\u30c3\u30d72/2" },
            { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0,  pixVal(10.41f)) },
            { "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.40f)) },
            { "downloads.header.padding", new Integer(pixVal(12.90f)) },

            // <kindleUnlimited>
            { "downloads.kindleunlimited.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.00f)) },
            { "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.70f)) },

            { "downloads.ku.suggestions.header","{0,plural,=0 {10\u518a\u306e\u672c\u3092\u9078\u629e\u3057\u307e\u3057\u305f\u3002\u8aad\u307f\u59cb\u3081\u308b\u306b\u306f\u300c\u5b8c\u4e86\u300d\u3092\u30bf\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002} one {\u3042\u3068{0,number,integer}\u518a\u307e\u3067\u9078\u629e\u3067\u304d\u307e\u3059\u3002\u8aad\u307f\u59cb\u3081\u308b\u306b\u306f\u300c\u5b8c\u4e86\u300d\u3092\u30bf\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002} other {\u3042\u3068{0,number,integer}\u518a\u307e\u3067\u9078\u629e\u3067\u304d\u307e\u3059\u3002\u8aad\u307f\u59cb\u3081\u308b\u306b\u306f\u300c\u5b8c\u4e86\u300d\u3092\u30bf\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002}}" },
            { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7) },
            { "downloads.subHeader.padding.top", new Integer(pixVal(11.00f)) },
            { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.00f)) },
            { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
            { "downloads.description.text", "Kindle Unlimited\u3078\u3088\u3046\u3053\u305d! \u3042\u306a\u305f\u304c\u9078\u3093\u3060\u30b8\u30e3\u30f3\u30eb\u3067\u306f\u4ee5\u4e0b\u306e\u672c\u304c\u4eba\u6c17\u3067\u3059\u3002\u6700\u592710\u518a\u307e\u3067\u9078\u629e\u3057\u3066\u3001\u8aad\u307f\u59cb\u3081\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002" },
            { "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f)) },
            { "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0) },
            { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(3.5f)) },

            // Cover Image icon attributes
            { "CoverImage.icon.tap.padding", new Integer(pixVal(7.00f)) },
            { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.00f)) },
            { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.80f)) },
            { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.20f)) },
            { "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal (2.40f)) },
            { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },
            { "CoverImage.info.icon.accessibility.label", "\u672c\u306e\u60c5\u5831" },
            { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9) },

            // <confirmationpanel>
            { "downloads.ConfirmationDialog.title", "\u672c\u3092\u9078\u629e\u3067\u304d\u307e\u305b\u3093" },
            { "downloads.ConfirmationDialog.message", "\u4e00\u5ea6\u306b\u9078\u629e\u3067\u304d\u308b\u672c\u306f10\u518a\u307e\u3067\u3067\u3059\u3002\u65b0\u3057\u3044\u672c\u3092\u9078\u629e\u3059\u308b\u306b\u306f\u3001\u9078\u629e\u6e08\u307f\u306e\u672c\u30921\u518a\u9078\u629e\u89e3\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
            { "downloads.ConfirmationDialog.ok.text", "OK" },

            { "coverImage.dim", new Dimension(pixVal(55.20f), pixVal(86.40f)) },
        };
    }
}
