package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import javax.swing.JComponent;

/**
 * Represents an embedded view.
 *
 * @see AcxViewRef
 */
public interface AcxEmbeddedViewRef extends AcxViewRef
{
    /**
     * Gets the JComponent that contains the visible content of the embedded view.
     * 
     * @return a JComponent
     */
    public abstract JComponent getComponent();

}
