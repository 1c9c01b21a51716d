/*
 * Paged navigation over a model's content: reading the current page, total and offset, testing for
 * start or end, and moving one step, to either end, or to a given page.
 */
package com.amazon.ebook.common.state;

/**
 * Interface implemented by models that support paged navigation of content
 */
public interface PageNavigator extends DisplayOptions {
    
    public static final int PAGE_OFF = 0;
    
    public static final int PAGE_ON = 1;

    public int getCurrentPage();

    public void nextPage();

    public void previousPage();

    public void firstPage();

    public void goToPage(int page);

    public void lastPage();

    public int getPageTotal();

    public boolean isAtStart();

    public boolean isAtEnd();

    public int getPageOffset();
}
