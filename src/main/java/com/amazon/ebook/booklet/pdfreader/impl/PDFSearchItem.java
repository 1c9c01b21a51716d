/*
 * State of one search step: where it starts (page and index), the search string, the direction,
 * and the page and index of the hit. createNextSearch seeds a follow-up step at this step's hit.
 * advance moves the step to the neighbouring page in its direction and clears the hit. -1 marks an
 * unset index or page.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

public class PDFSearchItem {

    public static final boolean FORWARD      = true;
    public static final boolean BACKWARD     = false;

    private static final int NEW_PAGE = -1;

    private int               _currentPageNum;
    private int               _currentSearchIndex;
    private String            _searchString;
    private boolean           _forward;

    // at any given time the search can either be in progress, has been freshly stopped or has
    // successfully returned
    private boolean           _success         = false;
    private boolean           _stopped         = false;

    private int               _foundPageNum    = NEW_PAGE;
    private int               _foundSearchIndex = -1;

    /**
     * Called only by createNextSearch, which sets every field itself.
     */
    private PDFSearchItem() {};
    public PDFSearchItem(int pageIndex, String searchString) {
        this._currentPageNum = pageIndex;
        this._searchString = searchString;
        this._forward = true;
        this._currentSearchIndex = NEW_PAGE;
        this._success = false;
        this._stopped = false;
        this._foundPageNum = NEW_PAGE;
        this._foundSearchIndex = NEW_PAGE;
    }

    public void setForward(boolean direction) {
        this._forward = direction;
    }

    /**
     * Example: a hit at page 4, index 12 gives a new step that starts at page 4, index 12 with the
     * given direction and no hit yet.
     */
    public PDFSearchItem createNextSearch(boolean direction) {
        PDFSearchItem newSearch = new PDFSearchItem();

        newSearch._currentPageNum = this._foundPageNum;
        newSearch._searchString = this._searchString;
        newSearch._currentSearchIndex = this._foundSearchIndex;
        newSearch._forward = direction;
        newSearch._success = false;
        newSearch._stopped = false;
        newSearch._foundPageNum = NEW_PAGE;
        newSearch._foundSearchIndex = NEW_PAGE;

        return newSearch;
    }

    /**
     * Forward steps go to page + 1 and backward steps to page - 1; keeping the page within the
     * document is left to the caller.
     */
    public void advance() {
        this._currentPageNum = this._forward ? (this._currentPageNum + 1) : (this._currentPageNum - 1);
        this._currentSearchIndex = NEW_PAGE;
        this._success = false;
        this._foundPageNum = NEW_PAGE;
        this._foundSearchIndex = -1;
    }

    public boolean isSuccess() {
        return this._success;
    }

    public boolean isStopped() {
        return this._stopped;
    }
    
    public void stop() {
        this._stopped = true;
    }

    public int getCurrentPageNum() {
        return this._currentPageNum;
    }

    public int getFoundPageNum() {
        return this._foundPageNum;
    }

    public int getFoundSearchIndex() {
        return this._foundSearchIndex;
    }

    public String getSearchString() {
        return this._searchString;
    }

    @Override
    public String toString() {
        // Reports the hit (found page and index), not the start point.
        return "String = " + this._searchString + " pg# " + this._foundPageNum + " foxitindex = " + this._foundSearchIndex;
    }
}
