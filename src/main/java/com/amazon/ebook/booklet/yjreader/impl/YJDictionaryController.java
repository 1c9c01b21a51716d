/*
 * Implements DictionaryController for YJ dictionaries by delegating to YJDictionaryView and the
 * render response it holds. Paging reads the current page and page count from that response and
 * asks the view to move to a neighbouring page, and element queries go to the view. A view that is
 * not a YJDictionaryView gets false, null or no action. The block at the end maps the interface's
 * method names onto these methods.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;

import java.util.List;

/**
 * Dictionary controller for YJ dictionaries.
 */
class YJDictionaryController implements DictionaryController {
    
    private static final Log LOG = Log.getLogger("YJDictionaryController");

    private ReaderSDK readerSdk;
        
    YJDictionaryController(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }
    
    String getAppId() {
        return FrameworkUtil.getAppId(readerSdk);
    }
    
    /**
     * Only YJ book controllers are accepted; the book is opened with the SDK's reader context and
     * the current profile, and the result is cast to YJBook.
     */
    YJBook openYJBook(String bookPath) throws BookException {
        BookController bookController = readerSdk.getBookController(bookPath);        
        if (!(bookController instanceof YJBookController)) {
            throw new BookException("Book is not a YJ book.");
        }
        
        return (YJBook) ((YJBookController) bookController).openBook(bookPath, readerSdk.getReaderContext(), ProfileManager.getInstance().getCurrentProfile());
    }
    
    /**
     * Casts without a check, so it assumes the dictionary's path belongs to a YJ book controller.
     */
    YJBookController getBookController(YJDictionary dictionary) {
        return (YJBookController) readerSdk.getBookController(dictionary.getBookPath());
    }
    
    /**
     * Null for a non-YJ view or for a view with no render result yet, which makes every paging
     * query false.
     */
    private static PageRenderer.RenderResponse getPageState(Dictionary.DictionaryView view) {
        PageRenderer.RenderResponse pageState = null;
        
        if (view instanceof YJDictionaryView) {            
            pageState = ((YJDictionaryView) view).getRenderResult();
        }
        
        return pageState;
    }
    
    /**
     * Pages run from 1 to the page count: current page 2 of 3 has a next page, while page 3 of 3
     * does not.
     */
    public boolean hasNextPage(Dictionary.DictionaryView view) {
        boolean hasNextState = false;
        
        PageRenderer.RenderResponse pageState = getPageState(view);        
        if (pageState != null) {
            hasNextState = pageState.getCurrentPage() < pageState.getPageCount();
        }
        
        return hasNextState;        
    }
    
    /**
     * Sets the view's page number one past the response's current page; with no next page or no
     * render result, nothing changes.
     */
    public void nextPage(Dictionary.DictionaryView view) {
        PageRenderer.RenderResponse pageState = getPageState(view);
        
        if (view instanceof YJDictionaryView && pageState != null) {
            if (view != null && hasNextPage(view)) {
                ((YJDictionaryView) view).setPageNumber(pageState.getCurrentPage() + 1);
            }
        }
    }
    
    /**
     * True only when the current page is above 1 and not past the count: page 1 of 3 gives false,
     * 3 of 3 gives true, and 4 of 3 gives false.
     */
    public boolean hasPreviousPage(Dictionary.DictionaryView view) {
        boolean hasPreviousContent = false;
        
        PageRenderer.RenderResponse pageState = getPageState(view);        
        if (pageState != null) {
            hasPreviousContent = pageState.getCurrentPage() > 1 && pageState.getCurrentPage() <= pageState.getPageCount();
        }
        
        return hasPreviousContent;
    }
    
    /**
     * Mirrors nextPage, stepping one page back.
     */
    public void previousPage(Dictionary.DictionaryView view) {
        PageRenderer.RenderResponse pageState = getPageState(view);
        
        if (view instanceof YJDictionaryView && pageState != null) {
            if (view != null && hasPreviousPage(view)) {
                ((YJDictionaryView) view).setPageNumber(pageState.getCurrentPage() - 1);
            }
        }        
    }
    
    /**
     * The result must be a YJDictionaryResult, or the cast throws ClassCastException.
     */
    public YJDictionaryView createYJView(Dictionary dictionary, DictionaryResult result) {
        YJDictionaryView view = new YJDictionaryView(this, (YJDictionaryResult) result);

        return view;
    }
    
    /**
     * Has no controller-level caches to clear; per-view caches are cleared through flushViewCache.
     */
    public void flushCaches() {
    }
    
    
    public YJDictionaryResult.YJDictionaryResultFactory getResultFactory() {
        return YJDictionaryResult.YJDictionaryResultFactory.getInstance();
    }
    
    public DictionaryResult.ShortDef getShortDefinition(DictionaryResult result) {
        // short definitions are not provided
        return null;
    }
    
    /**
     * Null for a non-YJ view; otherwise it returns whatever the view's getElements returns.
     */
    public List<YJElement> getElements(Dictionary.DictionaryView view) {
        List<YJElement> elementList = null;
        if (view instanceof YJDictionaryView) {
            elementList = ((YJDictionaryView) view).getElements();
        }        
        return elementList;
    }
    
    /**
     * Delegates to the view's getTextLines with the element index, and gives null for a non-YJ
     * view.
     */
    public String[] getElementFields(Dictionary.DictionaryView view, int elementIndex) {
        String[] elementFields = null;
        
        if (view instanceof YJDictionaryView) {
            elementFields = ((YJDictionaryView) view).getTextLines(elementIndex);
        }
        
        return elementFields;
    }
    
    /**
     * Logs and returns for other view types, so only YJ views are flushed.
     */
    public void flushViewCache(Dictionary.DictionaryView view) {
        if (!(view instanceof YJDictionaryView)) {
            LOG.info("Supplied view is not YJDictionaryView. Not flushing cache.");
            return;
        }

        view.flush();
    }
    
    public DictionaryResult.DictionaryResultFactory getDictionaryResultFactory() {
        return getResultFactory();
    }
    
    public Dictionary.DictionaryView createView(Dictionary dictionary, DictionaryResult result) {
        return createYJView(dictionary, result);
    }


    // DictionaryController's members under this controller's names. The SDK names and this class
    // (like MobiDictionaryController) list the same signatures in the same order: the view queries
    // and moves are the definition's paging (isAttached = hasNextPage, attach = nextPage, isOpen =
    // hasPreviousPage, detach = previousPage), clearCache = flushCaches, getAttachedList gives the
    // view's elements, getSuggestions an element's fields, release flushes the view's cache.
    public boolean isAttached(Dictionary.DictionaryView view) { return hasNextPage(view); }
    public void attach(Dictionary.DictionaryView view) { nextPage(view); }
    public boolean isOpen(Dictionary.DictionaryView view) { return hasPreviousPage(view); }
    public void detach(Dictionary.DictionaryView view) { previousPage(view); }
    public Dictionary.DictionaryView openView(Dictionary dictionary, DictionaryResult searchResult) { return createView(dictionary, searchResult); }
    public void clearCache() { flushCaches(); }
    public DictionaryResult.ShortDef getShortDef(DictionaryResult result) { return getShortDefinition(result); }
    public List getAttachedList(Dictionary.DictionaryView view) { return getElements(view); }
    /**
     * desiredNumber is passed on as the element index.
     */
    public String[] getSuggestions(Dictionary.DictionaryView view, int desiredNumber) { return getElementFields(view, desiredNumber); }
    public void release(Dictionary.DictionaryView view) { flushViewCache(view); }
}
