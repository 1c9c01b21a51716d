/*
 * Reports which reader features a Mobi book supports. Most answers are fixed. Embedded fonts,
 * table of contents, guide, page numbers, cover art and the DRM check are read from the book
 * controller's view manager, page number manager, book item or file system. Each of these calls
 * queries the controller again, so the answers follow the book the controller holds at call time.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.util.log.Log;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.GuideItem;
import com.mobipocket.common.library.reader.InvalidBookException;

public class MobiRendererCapabilities extends RendererCapabilities {

    private MobiBookController bookController;
    /**
     * The bit in the book item's flags that isDrmFree tests.
     */
    private static final int HIDDEN_FLAG = 0x0800;
    private static final Log LOG = Log.getLog("MobiRendererCapabilities");

    public MobiRendererCapabilities(MobiBookController bookController) {
        this.bookController = bookController;
    }

    public int getInitialScale() {
        return 0;
    }
    
    public boolean supportsCopy() {
        return true;
    }

    public boolean supportsImageZoom() {
        return false;
    }

    public boolean supportsFontSize() {
        return true;
    }

    public boolean supportsColumns() {
        // this feature is always available for Mobi books so always return true
        return true;
    }

    public boolean supportsBookmarks() {
        return true;
    }

    public boolean supportsHighlights() {
        return true;
    }

    public boolean supportsNotes() {
        return true;
    }

    public boolean hasEmbeddedFonts() {
        return bookController.getViewManager().hasEmbeddedFonts();
    }

    /**
     * True only when the guide holds an item whose name is exactly "toc"; a null guide, or one
     * without that entry, gives false.
     */
    public boolean hasTableOfContents() {
        GuideItem[] guideItems =
            bookController.getViewManager().bookInfo.getGuideItems();
        if (guideItems == null) {
            return false;
        }

        for (int i = 0; i < guideItems.length; i++) {
            if ("toc".equals(guideItems[i].getName())) {
                return true;
            }
        }
        return false;
    }

    public boolean supportsSearch() {
        return true;
    }

    /** Mobi positions have locations (a position's UI string is its location). */
    public boolean supportsLocations() {
        return true;
    }

    /**
     * Depends on whether the page number manager has page numbers for this book.
     */
    public boolean supportsPageNumbers() {
        return bookController.getPageNumberManager().hasPageNumbers();
    }

    /**
     * Either size of cover art counts.
     */
    public boolean hasCoverImage() {
        BookItem bookItem = ((MobiBook)bookController.getBook()).getBookItem();
        return bookItem.hasBigCoverArt() || bookItem.hasCoverArt();
    }

    public String[] getSupportedExtensions() {
        return MobiFileSystem.SUPPORTED_EXTENSIONS;
    }

    public String getDefaultExtension() {
        return MobiFileSystem.DEFAULT_EXTENSION;
    }

    /**
     * A guide that is null or empty means no guide.
     */
    public boolean hasGuide() {
        GuideItem[] guideItems =
            bookController.getViewManager().bookInfo.getGuideItems();
        return guideItems != null && guideItems.length > 0;
    }

    public boolean supportsAnnotations() {
        return true;
    }

    /**
     * Opens a new BookItem for bookId from the controller's file system instead of using the open
     * book. It returns true only when the HIDDEN_FLAG bit is clear. If the book cannot be opened,
     * the error is logged and the result stays false.
     */
    public boolean isDrmFree(String bookId)
    {
        boolean result = false;
        try {
            BookItem bookItem =
                new BookItem(bookId, bookController.getFileSystem());
            result = (bookItem.getFlags() & HIDDEN_FLAG) != HIDDEN_FLAG;
        }
        catch (InvalidBookException e) {
            LOG.error("can not open book ", e);
        }
        return result;
    }

	public boolean supportsZoom() {
		return true;
	}

    public boolean supportsLinks() {
        return true;
    }

    public boolean supportsDictionary() {
        return true;
    }

    public boolean supportsWordLookup() {
        return true;
    }

    public boolean supportsSelection() {
        return true;
    }

}
