package com.amazon.ebook.booklet.reader.sdk.ui.provider;

import com.amazon.kindle.reader.commons.providers.Provider;

import java.awt.Component;

/**
 * Provide display option related UI.
 *
 */
public interface DisplayOptionProvider extends Provider {
    /**
     * Get the UI component for the display option.
     * @return the UI component
     */
    public Component getDisplayOptionComponent();
    
}
