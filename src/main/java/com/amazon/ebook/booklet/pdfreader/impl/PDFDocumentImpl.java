/*
 * Opens a PDF through PDFModel and builds around it the reference, the page cache manager and the
 * renderer. It computes and keeps the page count, clipping limit, page names and table of contents
 * on first use, and tracks the current page, refreshing the navigator when it changes. Pages come
 * from the cache manager when open, or are built fresh otherwise. close saves the navigator's
 * active image, clears the caches and releases the reference, after which getRenderer can reopen.
 * Most queries need open to have run first, because reference and openBookCache start null.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.NumberUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Representation of a PDF document.
 */
public class PDFDocumentImpl implements PDFDocument
{

    private PDFReference reference = null;
    private PDFRenderer renderer;
    private PDFBook _book; 
    private PDFBookController bookController;
    private String path;

    /**
     * -1 means not known yet; getPageCount fills it in.
     */
    private int pageCount = -1;
    private PDFPage currentPage;

    private HashMap pageNameIndex = null;
    private ArrayList pageNames = null;
    private TableOfContents tableOfContents = null;
    private PDFCacheManager pageCacheManager = null;
    private PDFOpenBookCache openBookCache = null;

    /**
     * Shared by all instances: each open adds its reference with the path, and close removes it.
     */
    private static HashMap openReferences = new HashMap();

    private static final int NO_PAGE = -1;

    private static final Log LOG = Log.getLogger("PDFDocumentImpl");
    /**
     * -1 means not computed yet; getClippingLimit fills it in once.
     */
    private int clippingLimit = -1;
    private boolean unavailable = false;

    private boolean tocLoaded = false;
   
    public PDFDocumentImpl(PDFBook pdfBook, PDFBookController bookController)
    {
        this._book = pdfBook;
        this.bookController = bookController;
        this.path = pdfBook.getPath();
    }

    @Override
    public void open(String password, int location)
        throws PDFDocumentException
    {
        // Runs only while no reference is held, so a second call does not reopen.
        if (reference == null) 
        {
            openBookCache = PDFModel.getInstance().openBook(path, password, location);
            reference = new PDFReference(openBookCache.getObjectNumber(), path);
            openReferences.put(reference, path);

            pageCacheManager = new PDFCacheManager(this, reference);
            renderer = new PDFRendererImpl(this, reference, pageCacheManager);

            // pageCount is still -1 here, so this call computes it from openBookCache or PDFModel.
            pageCount = getPageCount();
        }
    }


    @Override
    public void close()
    throws PDFDocumentException, PDFException
    {
        try
        {
            if (pageCacheManager != null) 
            {
                PDFBookNavigator navigator = (PDFBookNavigator) bookController.getNavigator();
                PDFPageImage activeImage = navigator.getCurrentImage();
                if (activeImage != null)
                {
                    // Save the active image to disk
                    try
                    {
                        // Saved before the caches are cleared, while the active image is still
                        // held by the navigator.
                        PDFModel.getInstance().saveImage(reference, 
                                activeImage, _book.getBookMetadata().getTitle(), 
                                bookController.getZoom(), getPageCount());
                    } catch (PDFException e)
                    {
                        LOG.error("Unable to save the cached image to disk", e);
                    }
                }

                pageCacheManager.clear();

                PDFBookView view = (PDFBookView)bookController.getView();
                // The view scale is reset to 1.0 so the next document does not inherit this zoom.
                view.setScale(this, 1.0);
            }

            // Runs whether or not a cache manager exists; clearing reference lets getRenderer
            // reopen later.
            PDFModel.getInstance().releaseReference(reference);
            openReferences.remove(reference);
            reference = null;
        } catch (PDFCacheException e) {
            // A cache exception from the clear jumps here, past releaseReference and the removal
            // from openReferences.
            LOG.warning("Empty cache failed", e);
        }
    }

    @Override
    public void clearCache()
    {
        try 
        {
            // Requires an opened document, because pageCacheManager is created by open.
            pageCacheManager.clear();
        } catch (PDFCacheException e)
        {
            LOG.warning("Empty cache failed", e);
        }
    }

    @Override
    public PDFReference getReference()
            throws PDFDocumentException
    {
        return reference;
    }

    @Override
    public int getPageCount()
    {
        if (unavailable)
        {
            // Returns -1 without touching the stored count, so the real count comes back once the
            // document is available again.
            return -1;
        }
        if (pageCount == -1)
        {
            try
            {
                // openBookCache's count is preferred when nonzero, otherwise PDFModel counts the
                // pages. On failure pageCount stays -1 and the count is retried on the next call.
                if (openBookCache.getPageCount() != 0)
                {
                    pageCount = (int)openBookCache.getPageCount();
                }
                else
                {
                    pageCount = (int)PDFModel.getInstance().countPages(reference);
                }                
            } 
            catch (PDFDocumentException e)
            {
                LOG.warning("Page count failed", e);
            }
        }
        return pageCount;
    }
    
    @Override
    public int getClippingLimit()
    {
        if (unavailable) {
            return 0;
        }
        
        if (clippingLimit == -1) 
        {
            // Computed once: a restricted book gets 0 and any other gets 100. When unavailable, 0
            // is returned without storing it.
            if (this.openBookCache.isRestricted()) 
            {
                this.clippingLimit = 0;
            }
            else 
            {
                this.clippingLimit = 100;
            }
        }
        return clippingLimit;
    }

    private void indexWords()
    {
        PerformanceLog.start("PDF_File_Indexing");

        PDFPosition position = new PDFPosition(0, 0, null, _book);

        WordIterator wordIterator = _book.createWordIterator(position);
        while (wordIterator.hasNext()) 
        {
            wordIterator.nextWord();
        }
        PerformanceLog.end("PDF_File_Indexing");
    }

    private void loadPageNamesOneAtATime()
    {
        PerformanceLog.start("PDFDocument_GetAll_PageNames_One_At_A_Time");
        pageNames = new ArrayList(pageCount);
        pageNameIndex = new HashMap(pageCount);
        for (int i = 0; i < pageCount; i++)
        {
            try
            {
                String pageName = PDFModel.getInstance().getPageName(reference, i);
                Integer pageNumber= new Integer(i);
                pageNameIndex.put(pageName, pageNumber);
                pageNames.add(pageName);

            } catch (PDFDocumentException e)
            {
                e.printStackTrace();  
            }
        }
        PerformanceLog.end("PDFDocument_GetAll_PageNames_One_At_A_Time");
    }
    
    private void loadPageNames()
    {
        // Skips loading until the document is open and the page count is known. pageNameIndex may
        // then stay null, and getPageIndex falls back to numeric names.
        if (reference == null || pageCount == -1)
        {
            return;
        }
        PerformanceLog.start("PDFDocument_GetAll_PageNames");
        pageNames = new ArrayList(pageCount);
        pageNameIndex = new HashMap(pageCount);
        try
        {
            String[] names = PDFModel.getInstance().getPageNames(reference, pageCount);
            if (names != null)
            {
                for (int i = 0; i < pageCount; i++)
                {
                    String pageName = names[i];
                    // A missing or empty name becomes the locale-formatted 1-based number, for
                    // example a blank at index 4 becomes "5". With duplicate names, the later
                    // index overwrites the earlier one in pageNameIndex.
                    if (pageName == null || pageName.length() == 0) {
                        pageName = NumberFormat.getInstance().format((i + 1));
                        names[i] = pageName;
                    }

                    Integer pageNumber = new Integer(i);
                    pageNameIndex.put(pageName, pageNumber);
                    pageNames.add(pageName);
                }
            }
        } catch (PDFDocumentException e) {
            LOG.error("Unable to get page names", e);
        }
        PerformanceLog.end("PDFDocument_GetAll_PageNames");
    }

    @Override
    public int getPageIndex(String pageName)
    {
        int index = NO_PAGE;
        if (pageNames == null)
        {
            loadPageNames();
        }
        // Named pages win; otherwise the name is read as a 1-based number, so "12" gives index 11,
        // while "0", negative numbers and non-numeric text give NO_PAGE.
        Integer pageNumber = pageNameIndex != null ? (Integer)pageNameIndex.get(pageName) : null;
        
        if (pageNumber != null) {
            index = pageNumber.intValue();
        }
        else 
        {
            try {
                index = Integer.valueOf(pageName).intValue();
                if (index > 0) 
                {
                    index--;
                }
                else 
                {
                    index = NO_PAGE;
                }
            } 
            catch (NumberFormatException e) 
            {
                index = NO_PAGE;
            }
        }
        return index;
    }

    @Override
    public String getPageName(int index)
    {
        String pageName = null;
        if (pageCacheManager != null)
        {
            // A cache hit is touched; on a miss the label is read from PDFModel without caching a
            // page.
            PDFPage page = pageCacheManager.getPage(index);
            if (page != null)
            {
                pageName = page.getPageName();
            }
            else
            {
                pageName = getPageLabel(index);
            }
        }
        else
        {
            pageName = getPageLabel(index);
        }
        return pageName;
    }
    
    @Override
    public String getPageLabel(int index) 
    {
        String pageName = null;
        try
        {
            pageName = PDFModel.getInstance().getPageName(reference, index);
        }
        catch(PDFDocumentException pe)
        {
            LOG.error("Error in retrieving page name from PDFDocument", pe);
        }
        if(StringUtil.isEmpty(pageName))
        {
            // On a failure or an empty name, the label falls back to the 1-based number, for
            // example index 0 gives "1".
            pageName = NumberUtil.format((index + 1));
        }
        return pageName;
    }

    @Override
    public String[] filterPageNames(String[] strings)
    {
        return null;  
    }

    @Override
    public PDFPage getPage(int index)
    {
        PDFPage page = null;
        if (pageCacheManager != null)
        {
            page = pageCacheManager.getPage(index);
            if (page == null)
            {
                // On a miss the existing current page object is reused when numbers match, so
                // callers holding currentPage see the same instance. cachePage may then evict the
                // oldest cached page.
                if (currentPage != null && currentPage.getPageNumber() == index)
                {
                    page = currentPage;
                }
                else
                {
                    page = new PDFPageImpl(this, index);
                }
                pageCacheManager.cachePage(page);
            }
            PDFBookView view = (PDFBookView)bookController.getView();
            double scalefactor = view.getScale();
            // The view's scale is applied on every call, including cache hits.
            page.setScaleFactor(scalefactor);
        }
        else
        {
            // Before open there is no cache, so each call builds a new page without a scale
            // factor.
            page = new PDFPageImpl(this, index);
        }

        return page;
    }

    @Override
    public  PDFRenderer getRenderer()
        throws PDFRenderException
    { 
        // After close, or before open, this reopens with an empty password at the current page
        // number and replaces the renderer that open created. A failure is wrapped with the
        // content type "PDF" in its metrics.
        if (reference == null) 
        {
            try
            {
                int pageNumber = 0;
                if(currentPage != null)
                {
                    pageNumber = currentPage.getPageNumber();
                }
                open("", pageNumber);
                renderer = new PDFRendererImpl(this, reference, pageCacheManager);
            }
            catch (PDFDocumentException e) {
                PDFRenderException re = new PDFRenderException("Failed to get renderer", e);
                Map details = new HashMap();
                details.put(MetricsIdentifiers.CONTENT_TYPE, "PDF");
                re.setMetrics(details);
                throw re;
            }
        }
        return renderer; 
    }  
    @Override
    public PDFRenderer getCurrentRenderer()
    {
        return renderer;
    }     
    @Override
    public void release()
    {
    }

    @Override
    public PDFPage getPageOrNull(int index)
    {
        // Getting a page this way also makes it current, without forcing a refresh.
        PDFPage page = setCurrentPage(index, false);
        return page;
    }

    public PDFPage setCurrentPage(int index, boolean force)
    {
        // When unavailable the count is -1, so every index is out of range and null is returned.
        if (index < 0 || index >= getPageCount())
        {
            return null;
        }

        PDFPage page = getPage(index);
        // The switch happens only for a different page number or when forced; the page being left
        // has its scroll reset to 0, 0 before the navigator refreshes.
        if (currentPage == null || page.getPageNumber() != currentPage.getPageNumber() || force)
        {
            if(currentPage != null)
            {
                currentPage.setScrollOffset(0, 0);
            }
            currentPage = page;
            PDFBookNavigator navigator = (PDFBookNavigator)bookController.getNavigator();
            navigator.refresh();
        }
        return currentPage;
    }

    @Override
    public PDFPage getCurrentPage()
    {
        if (currentPage == null)
        {
            // The first call makes page 0 current without refreshing the navigator.
            currentPage = getPage(0);
        }
        return currentPage;
    }

    @Override
    public PDFPage getNextPage()
    {
        // Requires a current page; at the last page this returns null and leaves the current page
        // unchanged.
        return getPageOrNull(currentPage.getPageNumber() + 1);
    }

    @Override
    public PDFPage getPreviousPage()
    {
        return getPageOrNull(currentPage.getPageNumber() - 1);
    }

    @Override
    public boolean searchPage(int page, String string, int flags)
    {
        boolean result = false;

        return result;
    }

    @Override
    public synchronized boolean hasTableOfContents()
    {
        boolean result = false;
        if (reference != null)
        {
            // Before the TOC is loaded, openBookCache answers; afterwards the answer is whether a
            // TOC was built. Synchronization on this keeps that consistent with
            // getTableOfContents.
            if (!tocLoaded)
            {
                // Not loaded yet: ask the open book cache.
                result = openBookCache.hasTableOfContents();
            }
            else
            {
                // We have already tried to fetch the TOC.
                // Return the result.
                result = tableOfContents != null;
            }
        }
        return result;
    }

    @Override
    public synchronized TableOfContents getTableOfContents()
        throws PDFDocumentException
    {
        if (reference == null)
        {
            return null;
        }

        if (!tocLoaded)
        {
            PerformanceLog.start("PDFDocument_GetTableOfContent");
            // If this throws, tocLoaded stays false and the next call tries again.
            PDFTOCEntry[] entries = PDFModel.getInstance().getTableOfContentEntries(reference);
            if (entries != null && entries.length > 0)
            {
                ArrayList list = new ArrayList(entries.length);
                for (int i = 0; i < entries.length; i++)
                {
                    PDFTOCEntry entry = entries[i];
                    // Entries without a label are dropped with a warning; only kept entries get
                    // the book set.
                    if(entry.getLabel() != null && entry.getLabel().length() > 0)
                    {
                        entries[i].setBook(_book);
                        list.add(entry);
                    }
                    else
                    {
                        PDFDocumentImpl.LOG.warning("TOC Entries not properly formed in PDF");
                    }
                }
                this.tableOfContents = new PDFTableOfContents(list);
            }
            else
            {
                // No entries means null, which hasTableOfContents then reports as false.
                this.tableOfContents = null;
            }
            PerformanceLog.end("PDFDocument_GetTableOfContent");
        }

        this.tocLoaded = true;

        return this.tableOfContents;
    }

    @Override
    public Book getBook()
    {
        return _book;
    }

    @Override
    public int getViewWidth()
    {
        return bookController.getWidth();
    }

    @Override
    public int getViewHeight()
    {
        return bookController.getHeight();
    }

    /**
     * Passes the setting on to the page cache manager, if there is one.
     * @param enabled true to enable, false to disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        if(pageCacheManager != null)
        {
            pageCacheManager.setEnabled(enabled);
        }
    }
    
    @Override
    public boolean isUnavailable()
    {
        return unavailable;
    }

    @Override
    public void setUnavailable(boolean unavailable)
    {
        this.unavailable = unavailable;
    }

    @Override
    public PDFCacheManager getPageCacheManager() {
        return pageCacheManager;
    }

    @Override
    public PDFBookController getBookController() {
        return bookController;
    }

    @Override
    public void search(PDFSearchItem pdfSearch) 
    {
        try 
        {
            // Searches all getPageCount pages; the reference is null before open.
            PDFModel.getInstance().search(getReference(), pdfSearch, getPageCount());
        }
        catch (PDFDocumentException e)
        {
            LOG.error("Exception in searching the book", e);
        }
    }

    public boolean isEncrypted()
    {
        // False before open, because openBookCache is set by open.
        return openBookCache != null && openBookCache.isPasswordProtected();
    }
}
