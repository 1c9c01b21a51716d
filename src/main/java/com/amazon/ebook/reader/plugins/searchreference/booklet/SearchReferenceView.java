package com.amazon.ebook.reader.plugins.searchreference.booklet;

import java.util.List;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * This the common view superclass for the popups that get displayed when
 * showing search and references
 */
public abstract class SearchReferenceView extends JPanel
{
    /**
     * Add an observer of user generated actions
     * 
     * @param o
     *        observer to add, must be non-null
     */
    public abstract void addObserver(Observer o);

    /**
     * Remove an observer of user generated actions
     * 
     * @param o
     *        observer to remove, must be non-null
     */
    public abstract void removeObserver(Observer o);

    /**
     * Shows the search and references view given the term and the list of
     * references tabs that should be enabled and the reference that should be
     * selected
     * 
     * @param term the term that needs to be highlighted
     * @param tabsToEnable the tabs that should be enabled
     * @param tabsToShow the references tabs that should be shown
     * @param selectedTab the tab that should be selected
     * @param parentFrame gives access to the booklet frame
     */
    public abstract void show(String term, List tabsToEnable, List tabsToShow,
            SearchReferenceTabTypeEnum selectedTab, JFrameAccessor parentFrame);

    /**
     * Sets the primary KPP header title
     */
    public abstract void setHeaderTitle(String title);

    /**
     * Cleanup the view
     */
    public abstract void cleanup();

    public void a(Observer o) { addObserver(o); }

    public void b(Observer o) { removeObserver(o); }

    public void a(String term, List tabsToEnable, List tabsToShow, SearchReferenceTabTypeEnum selectedTab,
            JFrameAccessor parentFrame) {
        show(term, tabsToEnable, tabsToShow, selectedTab, parentFrame);
    }

    public void sx(String title) { setHeaderTitle(title); }
}
