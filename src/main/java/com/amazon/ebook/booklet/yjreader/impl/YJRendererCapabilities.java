/*
 * Reports to the reader framework which features YJ content supports. Most answers are fixed
 * constants. supportsFixedLayout, requiresReflow, hasPageNumbers and isDataTableActive instead
 * query the book controller supplied at construction on every call, so they follow the currently
 * open book and its preferences. Nothing is cached between calls.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;

/**
 * The class representing the YJ rendering capabilities
 */
public class YJRendererCapabilities extends RendererCapabilities {

    private static final Log LOG = Log.getLogger("YJRendererCapabilities");
    /**
     * Source of the reader SDK and the data-table state for the dynamic queries. Most of those
     * methods dereference it without a null check, so a non-null controller is needed before they
     * run.
     */
    protected YJBookController bookController;
    /**
     * getSupportedExtensions returns this array itself, so every caller shares it, and a change
     * made through one caller would alter later answers.
     */
    private static final String[] supportedExtensions = {"yj","kfx","azw8","kdf"};

    public YJRendererCapabilities(YJBookController bookController) {
        this.bookController = bookController;
    }

    @Override
    public boolean isFormatSupported(String format) {
        return super.isFormatSupported(format);
    }

    public boolean supportsPageTurnAnimation() {
        return true;
    }

    /**
     * null means this renderer supplies no default style.
     */
    public String getDefaultStyle(){
        return null;
    }

    public String[] getSupportedExtensions() {
        return supportedExtensions;
    }

    /**
     * Builds a new one-element array on each call, unlike getSupportedExtensions.
     */
    public String[] getPreferredExtensions() {
        return new String[]{"yj"};
    }

    /**
     * The answer comes from the open book's metadata, not from a renderer limit. The same instance
     * answers true for a fixed-layout book and false for a reflowable one.
     */
    public boolean supportsFixedLayout() {
        return bookController.getReaderSDK().getBook().getMetadata().isFixedLayout();
    }

    public boolean supportsBookmarks() {
        return true;
    }

    public boolean supportsSearch() {
        return true;
    }

    public boolean supportsLegacyRendering() {
        return false;
    }


    @Override
    public boolean requiresReflow() {
        // The cast to ReaderSDKImpl is needed to reach getBookPath and getReaderContext; any other
        // ReaderSDK implementation would raise a ClassCastException here.
        ReaderSDKImpl sdk   = (ReaderSDKImpl) bookController.getReaderSDK();
        Book content    = sdk.getBook();
        String bookPath = sdk.getBookPath();
        // Reflow is required only when the book's saved preferences are not layout-compatible with
        // its metadata and the metadata does not disable reflow. For example, incompatible
        // preferences with reflow disabled gives false.
        return !UIUtils.isLayoutCompatible(sdk.getReaderContext().getPreferences().getBookPreferences(bookPath), content.getMetadata()) &&
                !content.getMetadata().isReflowDisabled();
    }

    public boolean supportsHighlights() {
        return true;
    }

    public boolean supportsNotes() {
        return true;
    }

    public boolean supportsTextSelection() {
        return true;
    }

    public boolean supportsRubyText() {
        return false;
    }

    public boolean supportsZoom() {
        return true;
    }

    public boolean supportsFontChange() {
        return true;
    }

    public boolean supportsMargins() {
        return true;
    }

    public boolean supportsJustification() {
        return true;
    }

    public boolean supportsLineSpacing() {
        return true;
    }

    @Override
    public boolean hasPageNumbers() {
        // Defaults to false, and each lookup step is null-checked, so a missing SDK or page number
        // manager yields false rather than an exception.
        boolean hasPageNumbers = false;
        PageNumberManager pageNumberManager = null;
        ReaderSDK mReaderSDK = bookController.getReaderSDK();
        if (null != mReaderSDK) {
            pageNumberManager = mReaderSDK.getPageNumberManager();
        }
        if (null != pageNumberManager) {
            hasPageNumbers = pageNumberManager.hasPageNumbers();
        }
        return hasPageNumbers;
    }

    public boolean supportsTableOfContents() {
        return true;
    }

    public boolean supportsProgressBar() {
        return true;
    }

    public boolean supportsDictionary() {
        return true;
    }

    /**
     * Asks the controller's DataTablesUtil on each call, so the answer tracks the current table
     * state.
     */
    public boolean isDataTableActive() {
        return bookController.getDataTablesUtil().isActive();
    }

    public boolean supportsAnnotations() {
        return true;
    }

    public boolean supportsPanelView() {
        return false;
    }

    public boolean supportsPageSlider() {
        return true;
    }

    public boolean supportsColumns() {
        return true;
    }

    public int getMaxColumns() {
        return 0;
    }

    public boolean supportsImageZoom() {
        return true;
    }

    public boolean supportsHighlightSharing() {
        return true;
    }

    public boolean supportsNoteSharing() {
        return true;
    }

}
