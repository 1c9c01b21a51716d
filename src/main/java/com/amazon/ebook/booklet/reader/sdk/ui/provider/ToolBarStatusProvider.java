package com.amazon.ebook.booklet.reader.sdk.ui.provider;

import com.amazon.kindle.reader.commons.providers.Provider;

import javax.swing.JComponent;

/**
 * The provider of the tool bar status. Reader can get the tool bar component
 * to be placed on the display, and the priority of this component.
 * 
 *
 */
public interface ToolBarStatusProvider extends Provider {

    /**
     * Returns the status component to be placed on the tool bar.
     * 
     * @return The tool bar status component.
     */
    public default JComponent getToolBarComponent() { return getStatusComponent(); }

    public default JComponent getComponent() { return getToolBarComponent(); }

    public default JComponent getStatusComponent() { return getFooterComponent(); }

    /** The footer component (the series footer); none by default. */
    public default JComponent getFooterComponent() { return null; }
    
    /**
     * The priority of this status component.
     * 
     * @return The priority of this component.
     */
    public int getPriority();
}
