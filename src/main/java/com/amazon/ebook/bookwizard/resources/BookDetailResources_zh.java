/*
 * Builds this locale's table for the book detail view: panel and scroll bar sizes, title and
 * author fonts, rating and want-to-read labels and borders, description messages, and layout
 * constraints for each part of the book widget. Twelve rows are set at fixed indices, the rest
 * come from an array initializer, and the two are joined into CONTENTS_DEFAULT. Text values
 * include plain strings, MessageFormat patterns for callers to fill, and one ready MessageFormat
 * object.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;

/**
 * Chinese-language bundle for the book detail view: layout sizes, fonts, labels and grid-bag
 * constraints.
 */
public class BookDetailResources_zh extends KindleResourceBundle
{
    /**
     * Any key listed in both arrays would appear twice in the joined table, so new keys must be
     * checked against both.
     */
    public BookDetailResources_zh()
    {
        // Twelve slots, indices 0 to 11; writing index 12 throws ArrayIndexOutOfBoundsException.
        Object firstContents[][] = new Object[12][2];
		// Five filled stars followed by five empty ones; this is a single string, not two.
		firstContents[0] = (new Object[] {
			"ActivityUtil.rating.stars.dnt", "\u2605\u2605\u2605\u2605\u2605\u2606\u2606\u2606\u2606\u2606"
		});
		firstContents[1] = (new Object[] {
			"bookDetails.panel.size", new Dimension(pixVal(255F), pixVal(306F))
		});
		// BorderFactory.createEmptyBorder takes top, left, bottom, right, so this panel has no
		// bottom inset and a smaller right inset than left.
		firstContents[2] = (new Object[] {
			"bookDetails.panel.border", BorderFactory.createEmptyBorder(pixVal(7.68F), pixVal(8.04F), pixVal(0.0F), pixVal(4.8F))
		});
		// The 278 height is shorter than the panel's 306, leaving room above the scroll bar.
		firstContents[3] = (new Object[] {
			"bookDetails.scrollBar.size", new Dimension(pixVal(20F), pixVal(278F))
		});
		firstContents[4] = (new Object[] {
			"bookDetails.starRatingWidget.size", new Dimension(pixVal(76.8F), pixVal(15.6F))
		});
		firstContents[5] = (new Object[] {
			"bookDetailsHeader.title.text", "\u7535\u5B50\u4E66\u8BE6\u60C5"
		});
		firstContents[6] = (new Object[] {
			"BookWidget.title.font", FontCache.getInstance().getFont("dialog", 1, 9)
		});
		firstContents[7] = (new Object[] {
			"bookDetails.title.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(4.8F))
		});
		// Style 0 at size 8, matching the description font in the rows below.
		firstContents[8] = (new Object[] {
			"bookDetails.author.font", FontCache.getInstance().getFont("dialog", 0, 8)
		});
		// Stored as a ready MessageFormat, not a pattern string, so callers format with it
		// directly.
		firstContents[9] = (new Object[] {
			"bookDetails.author.text.format", new MessageFormat("\u4F5C\u8005\uFF1A{0}")
		});
		// Same right-only inset as the title border, so title and author text stop at the same
		// edge.
		firstContents[10] = (new Object[] {
			"bookDetails.author.label.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(4.8F))
		});
		// Size 7, the smallest font in this table.
		firstContents[11] = (new Object[] {
			"BookWidget.average.rating.font", FontCache.getInstance().getFont("dialog", 0, 7)
		});
		// In the star label, {1} picks a choice branch: with arguments ("x", 3.456), 3.456 is at
		// least 1 and gives "x 3.46", while 0.5 gives "x " plus a single space; the scroll
		// increment of 2000 is a raw value that does not pass through pixVal.
		Object moreContents[][] = {
			{
				"bookDetails.average.rating.label", "Goodreads:"
			}, {
				"bookDetails.average.rating.star.label", "{0} {1,choice,0# |1#{1,number,0.00}}"
			}, {
				"bookDetails.wantToRead.label", "\u60F3\u8BFB"
			}, {
				"bookDetails.ku.wantToRead.label", "\u9009\u62E9\u56FE\u4E66"
			}, {
				"bookDetails.wantToRead.minimum.width", new Integer(pixVal(72F))
			}, {
				"bookDetail.scrollBar.incrementUnit", new Integer(2000)
			}, {
				"bookDetail.panel.size", new Dimension(pixVal(288F), pixVal(120F))
			}, {
				"bookDetail.description.message.loading", "\u6B63\u5728\u52A0\u8F7D\u63CF\u8FF0\u2026"
			}, {
				"bookDetail.description.message.unableToLoad", "\u65E0\u6CD5\u52A0\u8F7D\u63CF\u8FF0\u2026"
			}, {
				"bookDetail.description.message.empty", "\u6CA1\u6709\u6B64\u4E66\u7684\u63CF\u8FF0\u3002"
			}, {
				"bookDetails.description.border", BorderFactory
					.createEmptyBorder(pixVal(11.52F), pixVal(0.0F), pixVal(0.0F), pixVal(11.52F))
			}, {
				"bookDetails.wantToRead.border", BorderFactory.createCompoundBorder(BorderFactory
					.createLineBorder(KindleColor.BLACK, pixVal(1.1F)),
					BorderFactory.createEmptyBorder(pixVal(7.2F),
						pixVal(12.0F), pixVal(7.2F), pixVal(12.0F)))
			},
			{
				"BookWidget.description.font", FontCache.getInstance().getFont("dialog", 0, 8)
			},
			{
				"bookDetails.goodReads.accessibility.label", "\u8bc4\u5206\uFF1A{0}"
			}, {
				"BookWidget.image.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 6,
					0.0D, 0.0D, 18, 0, new Insets(0, 0, pixVal(4.08F), 0), 0, 0)
			}, {
				"BookWidget.title.constraints", KindleSwingUtilities.createGridBagConstraints(2, 0, 0, 1, 1.0D, 0.0D,
					18, 2, new Insets(0, pixVal(9.6F), 0, pixVal(11.04F)), 0, 0)
			}, {
				"BookWidget.author.label.constraints", KindleSwingUtilities.createGridBagConstraints(2, 1, 0, 1, 1.0D,
					0.0D, 18, 2, new Insets(pixVal(0.96F), pixVal(9.6F), 0, 0), 0, 0)
			}, {
				"BookWidget.wantToReadButton.constraints", KindleSwingUtilities.createGridBagConstraints(2, 5, 1, 1,
					0.0D, 0.0D, 18, 0, new Insets(pixVal(10.08F), pixVal(9.6F), 0, 0), 0, 0)
			}, {
				"BookWidget.wantToReadButton.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"BookWidget.wantToReadButton.height", new Integer(pixVal(24.48F))
			}, {
				"BookWidget.wantToReadButton.padding.side", new Integer(pixVal(26.16F))
			}, {
				"BookWidget.average.rating.constraints", KindleSwingUtilities.createGridBagConstraints(2, 3, 1, 1,
					0.0D, 0.0D, 18, 2, new Insets(pixVal(6.72F), pixVal(9.6F), 0, 0), 0, 0)
			}, {
				"BookWidget.rating.panel.constraints", KindleSwingUtilities.createGridBagConstraints(2, 4, 1, 1, 0.0D,
					0.0D, 18, 0, new Insets(pixVal(14.4F), pixVal(9.6F), 0, 0), 0, 0)
			}
		};
        // Joins both row arrays; the final order matters only where a reader depends on it.
        Object contents[][] = new Object[firstContents.length + moreContents.length][];
        // Fixed-index rows take slots 0 to 11.
        System.arraycopy(firstContents, 0, contents, 0, firstContents.length);
        // moreContents rows follow from slot 12, after all twelve fixed rows.
        System.arraycopy(moreContents, 0, contents, firstContents.length, moreContents.length);
        // Stored once, after both parts are copied in.
        CONTENTS_DEFAULT = contents;
    }
}
