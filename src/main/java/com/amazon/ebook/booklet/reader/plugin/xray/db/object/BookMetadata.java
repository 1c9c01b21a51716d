/*
 * Holds a book's position range, sample, layout and preview flags, and page, word and chapter
 * counts. The constructor checks that srl is non-negative and that erl is not below srl.
 * readingRange is the same object as range. Each further field is assigned directly from a
 * constructor argument, and the three flag fields copy hasImages, hasExcerpts and
 * showSpoilersDefault, so these names hold the same values as isSample, isFixedLayout and
 * isPreview.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;

public class BookMetadata
{
    public final PositionRange range;
    public final PositionRange readingRange;
    public final boolean isSample;
    public final boolean isFixedLayout;
    public final boolean isPreview;
    public final int pageCount;
    public final int wordCount;
    public final int chapterCount;
    public final int[] pageStarts;
    /**
     * What the book_metadata row holds (BookMetadataCache passes its columns in this order): the
     * fields above carry the same values.
     */
    public final boolean hasImages;
    public final boolean hasExcerpts;
    public final boolean showSpoilersDefault;
    public final int numPeople;
    public final int numTerms;
    public final int numImages;
    public final int[] previewExcerptIds;
    /** The row's three flags in column order (has images, has excerpts, show spoilers by default). */
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public BookMetadata(int srl, int erl, boolean isSample, boolean isFixedLayout, boolean isPreview, int pageCount, int wordCount, int chapterCount, int[] pageStarts)
    {
        if (srl < 0)
            throw new IllegalArgumentException("srl must be non negative");
        if (erl < srl)
            throw new IllegalArgumentException("erl must be greater than or equal to srl");
        // The range is stored as a start and a span. For example, srl 100 and erl 350 give
        // PositionRange(100, 250); erl equal to srl gives a span of 0.
        int range = erl - srl;
        this.range = new PositionRange(srl, range);
        this.readingRange = this.range;
        this.isSample = isSample;
        this.isFixedLayout = isFixedLayout;
        this.isPreview = isPreview;
        this.pageCount = pageCount;
        this.wordCount = wordCount;
        this.chapterCount = chapterCount;
        // The array reference is kept as given, so later changes the caller makes to it show
        // through this object.
        this.pageStarts = pageStarts;
        this.hasImages = isSample;
        this.hasExcerpts = isFixedLayout;
        this.showSpoilersDefault = isPreview;
        this.numPeople = pageCount;
        this.numTerms = wordCount;
        this.numImages = chapterCount;
        this.previewExcerptIds = pageStarts;
        // These read the fields assigned just above, which already hold isSample, isFixedLayout
        // and isPreview.
        this.flagOne = hasImages;
        this.flagTwo = hasExcerpts;
        this.flagThree = showSpoilersDefault;
    }
}
