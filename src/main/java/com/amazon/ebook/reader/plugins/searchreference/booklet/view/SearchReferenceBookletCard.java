/*
 * Base class for the search-reference tabs: a JPanel marked non-accessible when constructed, which
 * each card extends with a title and two flags, and with triggerUI and cleanup as hooks that do
 * nothing unless overridden.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet.view;

import com.amazon.kindle.agui.util.AccessibleUtils;

import javax.swing.JPanel;

public abstract class SearchReferenceBookletCard extends JPanel {

    public SearchReferenceBookletCard() {
        AccessibleUtils.addAccessDataEntry(
                 this, "accessible", Boolean.FALSE);
    }
    
    public abstract String getTitle();
    
    public abstract boolean isActive();
    
    public abstract boolean isTabEnabled();
    
    public void triggerUI() {}
    
    public void cleanup() {}
}
