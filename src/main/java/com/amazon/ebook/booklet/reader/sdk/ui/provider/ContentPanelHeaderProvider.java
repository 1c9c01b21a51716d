package com.amazon.ebook.booklet.reader.sdk.ui.provider;

import com.amazon.kindle.reader.commons.providers.Provider;

import javax.swing.JComponent;

/**
 * Provider for content panel header components.
 *
 */
public interface ContentPanelHeaderProvider extends Provider {
    
    /**
     * The priority of this header component.
     * 
     * @return The priority of this component.
     */
    public int getPriority();
    
    /**
     * Get the header's UI implementation.
     * 
     * @return The JComponent to render.
     */
    public JComponent getHeaderComponent();
}
