/*
 * Joins EmbeddedViewState's id and close-listener handling to the embedded-view interface;
 * subclasses supply onClose, getComponent, getViewState and isVisible.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import javax.swing.JComponent;

/**
 * Abstract implementation of an embedded view.
 */
public abstract class EmbeddedViewBase extends EmbeddedViewState
        implements AcxEmbeddedViewRef
{
    protected EmbeddedViewBase( String id, OnCloseListener closeListener )
    {
        super( id, closeListener );
    }

    public abstract JComponent getComponent();
}
