/*
 * Static helpers run PDF text searches through PDFDocument.search, one PDFSearchItem per step. The
 * latest item is kept in a shared static field so stopSearch can flag it and ask the model to
 * cancel the document's search. findNext and findPrevious continue from the previous item's hit.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.util.log.Log;

public class PDFSearch {
    private static final Log  LOG = Log.getLogger("PDFSearch");
    private static PDFSearchItem currentItem;
    
    /**
     * Create the search item and start the search
     * 
     * 
     * @param pdfDocument
     * @param pageIndex
     * @param searchString
     */
    public static PDFSearchItem startSearch(PDFDocument pdfDocument, int pageIndex,
            String searchString, boolean forward)  {
        UserActionLog.logAction(LOG, "ContentSearch");
        currentItem = new PDFSearchItem(pageIndex, searchString);
        currentItem.setForward(forward);

        // Callers read the outcome from the found page and index of the returned item.
        pdfDocument.search(currentItem);
        return currentItem;
    }

    public static PDFSearchItem findNext(PDFDocument pdfDocument,
            PDFSearchItem searchItem) {
        currentItem = searchItem.createNextSearch(PDFSearchItem.FORWARD);
        pdfDocument.search(currentItem);
        return currentItem;
    }

    public static PDFSearchItem findPrevious(PDFDocument pdfDocument,
            PDFSearchItem searchItem)  {
        currentItem = searchItem.createNextSearch(PDFSearchItem.BACKWARD);
        pdfDocument.search(currentItem);
        return currentItem;
    }

    /**
     * Runs a forward pass from pageIndex and follows hits until a step reports index -1. It then
     * runs a backward pass from the last page in the same way. It returns the found page of the
     * last backward item that had a hit, or of the first backward item when it had none.
     */
    public static int searchAndGetLastPage(PDFDocument pdfDocument, int pageIndex,
            String searchString)  {

        PDFSearchItem searchItem = startSearch(pdfDocument, pageIndex, searchString, PDFSearchItem.FORWARD);

        if (searchItem.getFoundSearchIndex() != -1) {
            for (int i = 1;;) {
                PDFSearchItem nextSearchItem = findNext(pdfDocument, searchItem);
                if (nextSearchItem.getFoundSearchIndex() == -1) {
                    break;
                }
                searchItem = nextSearchItem;
                ++i;
            }
        }
        searchItem = startSearch(pdfDocument, pdfDocument.getPageCount() - 1,
                searchString, PDFSearchItem.BACKWARD);
        if (searchItem.getFoundSearchIndex() != -1) {
            for (int i = 1;;) {
                PDFSearchItem nextSearchItem = findPrevious(pdfDocument,
                        searchItem);
                if (nextSearchItem.getFoundSearchIndex() == -1) {
                    break;
                }
                searchItem = nextSearchItem;
                ++i;
            }
        }
        
        return searchItem.getFoundPageNum();
    }
    
    /**
     * Needs a prior startSearch, findNext or findPrevious to have set currentItem; a
     * PDFDocumentException from the model is logged, not thrown.
     */
    public static void stopSearch(PDFDocument pdfDocument) {
        try {
            currentItem.stop();
            PDFModel.getInstance().cancelSearch(pdfDocument.getReference());
        } catch (PDFDocumentException e) {
            LOG.error("Exception in stopping the search", e);
        }
    }
}
