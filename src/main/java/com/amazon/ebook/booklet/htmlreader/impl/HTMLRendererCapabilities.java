/*
 * Reports to the reader SDK which features the HTML renderer offers and which file formats it
 * handles. Most answers are fixed constants. Hyperlinks, reflow-only, table of contents and
 * fixed-layout pages are worked out at call time from the book reached through the stored
 * controller. That book must be loaded before those calls. Page numbers are looked up through the
 * SDK's page number manager and fall back to false when the SDK or the manager is missing.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

/**
 * HTML Renderer capabilities.
 */
public class HTMLRendererCapabilities extends RendererCapabilities {

    /**
     * Object logger
     */
    private static final Log LOG = Log.getLogger("HTMLRendererCapabilities");

    /**
     * The "parent" book controller we need in order to get the actual book
     */
    private HTMLBookController controller;

    /**
     * getSupportedFormats() and getSupportedExtensions() both return this same array instance, so
     * a caller that changes it changes every later answer.
     */
    private static final String[] SUPPORTED_FORMATS = {"kdl", "azw3"};

    /**
     * Constructor for the renderer, stores parent
     * @param controller parent book controller
     */
    public HTMLRendererCapabilities(HTMLBookController controller) {
        // The controller is kept rather than a book, so each per-book query reads whatever book
        // the controller holds at the time of the call.
        this.controller = controller;
    }

    @Override
    public boolean setCachePath(String path) {
        return super.setCachePath(path);
    }

    public boolean supportsNavigation() {
        return true;
    }

    public String getCustomStylesheet() {
        return null;
    }

    public String[] getSupportedFormats() {
        return SUPPORTED_FORMATS;
    }

    /** The SDK files controllers under their supported formats (primary) and legacy formats (secondary). */
    public String[] getSupportedExtensions() { return getSupportedFormats(); }

    public String[] getSecondaryExtensions() { return getLegacyFormats(); }

    /**
     * A fresh array is created on each call, unlike the shared supported-formats array.
     */
    public String[] getLegacyFormats() {
        return new String[]{"mobi"};
    }

    public boolean supportsHyperlinks() {
        // The book and its metadata are dereferenced without checks, so a book must already be
        // loaded through the SDK.
        Book book = controller.getReaderSdk().getBook();
        return (book.getMetaData().hasHyperlinks());
    }

    public boolean supportsFontScaling() {
        return true;
    }

    public boolean supportsMargins() {
        return true;
    }

    public boolean supportsVerticalText() {
        return false;
    }

    @Override
    public boolean supportsReflowOnly() {
        Book book = controller.getReaderSdk().getBook();
        // True only when the book is neither fixed layout nor print replica; for example, a
        // fixed-layout book gives false even if it is not print replica.
        return (!book.getMetaData().isFixedLayout() && !book.getMetaData().isPrintReplica());
    }

    public boolean supportsBookmarks() {
        return true;
    }

    public boolean supportsHighlights() {
        return true;
    }

    public boolean supportsSearch() {
        return true;
    }

    public boolean hasTableOfContents() {
        // The metadata is cast to HTMLBookMetaData and the guide items to HTMLGuideItem[], so any
        // other metadata type throws ClassCastException.
        HTMLGuideItem[] guideItems = (HTMLGuideItem[]) ((HTMLBookMetaData) controller.getBook().getMetaData()).getGuideItems();
        if (guideItems == null) {
            return false;
        }

        for (int i = 0; i < guideItems.length; i++) {
            // The loop stops at the first guide item whose reference type is exactly "toc". An
            // empty array, like a null one, gives false.
            if (guideItems[i].getGuideReference().getType().equals("toc")) {
                return true;
            }
        }

        return false;
    }

    public boolean supportsZoom() {
        return false;
    }

    public boolean supportsPanels() {
        return true;
    }

    public boolean supportsDictionary() {
        return true;
    }

    public boolean supportsNotes() {
        return true;
    }

    public boolean supportsProgress() {
        return true;
    }

    public boolean hasPageNumbers() {

        boolean hasPNL = false;
        PageNumberManager pnm = null;

        // Each lookup is guarded, so a missing SDK or a missing page number manager gives false
        // instead of an exception.
        ReaderSDK sdk = controller.getReaderSdk();
        if (sdk != null) {
            pnm = sdk.getPageNumberManager();
        }
        if (pnm != null) {
            hasPNL = pnm.hasPageLabels();
        }

        return hasPNL;
    }

    public boolean supportsFixedLayoutPages() {
        // Starts as true, so a book with no fixed-layout data reports true. With such data, the
        // answer is true only when the data object is present and has pages.
        boolean rc = true;

        if (ReaderUtils.hasFixedLayoutData(controller.getBook())) {
            FixedLayoutDataObjectV3 dataObj = ReaderUtils.getFixedLayoutData(controller.getBook());
            rc = (dataObj != null && dataObj.hasPages());
        }

        return rc;
    }

    public boolean supportsTextToSpeech() {
    	return true;
    }

    public boolean supportsLineSpacing() {
    	return true;
    }

    public boolean supportsRotation() {
        return true;
    }

    public boolean supportsColumns() {
        return false;
    }
    
    public boolean supportsImages() {
    	return true;
    }
    
    public boolean supportsTables() {
    	return true;
    }
    
    public int getPreferredColumnCount() {
    	return 0;
    }

    public boolean supportsAnnotations() {
        return true;
    }

    public boolean supportsSyncPosition() {
        return true;
    }
}
