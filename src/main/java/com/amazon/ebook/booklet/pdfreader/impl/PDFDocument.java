/*
 * Defines what the PDF reader needs from an opened document: opening and closing, page access and
 * navigation around a current page, page names and labels, the renderer, the table of contents,
 * the page cache manager, availability and search. The three string constants are keys for
 * document metadata. getLayoutSettings has a default that hands back the shared LayoutSettings
 * instance.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;

public interface PDFDocument
{

    String DATE_KEY = "date";
    String AUTHOR_KEY = "author";
    String CREATOR_KEY = "creator";

    /**
     * PDFDocumentImpl treats the arguments as a password and a starting location.
     */
    void open(String s, int i)
        throws PDFDocumentException;

    void close()
            throws PDFDocumentException, PDFException;

    PDFReference getReference()
        throws PDFDocumentException;

    int getPageCount();

    String[] filterPageNames(String strings[]);

    PDFPage getPage(int i);
    PDFRenderer getRenderer()
        throws PDFRenderException;
    PDFRenderer getCurrentRenderer();
    void release();

    boolean searchPage(int i, String s, int j);
    PDFPage getCurrentPage();
    /** Makes the page current; force refreshes the navigator even when it already is. */
    PDFPage setCurrentPage(int index, boolean force);
    /**
     * In PDFDocumentImpl this also makes the page current, and it returns null for an index out of
     * range.
     */
    PDFPage getPageOrNull(int i);
    PDFPage getNextPage();
    PDFPage getPreviousPage();
    int getPageIndex(String s);
    String getPageName(int i);

    boolean hasTableOfContents();
    TableOfContents getTableOfContents()
            throws PDFDocumentException;

    Book getBook();
    int getViewWidth();
    int getViewHeight();
    void setEnabled(boolean enabled);
    int getClippingLimit();

    boolean isUnavailable();
    void setUnavailable(boolean unavailable);
    PDFCacheManager getPageCacheManager();

    void clearCache();

    PDFBookController getBookController();
    
    String getPageLabel(int pageNumber);

    void search(PDFSearchItem pdfSearchItem);

    /** Whether the document is password protected. */
    boolean isEncrypted();

    /** The reader's page layout settings (multi-column reflow). */
    default com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings getLayoutSettings() {
        // Each call returns LayoutSettings.getInstance(), so every document sees the same
        // settings.
        return com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings.getInstance();
    }
}
