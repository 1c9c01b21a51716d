package com.amazon.ebook.booklet.reader.plugin.endnotes;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * Simple interface to handle interaction with a link object.
 */
public interface EndnoteLink extends Element {
    
    /**
     * Causes the link to be followed.
     */
    public void followLink();

}
