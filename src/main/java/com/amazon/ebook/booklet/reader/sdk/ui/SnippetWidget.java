package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.WordIteratorFactory;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import javax.swing.JComponent;

/**
 * Top-level component for the snippet widgets.
 * 
 */
public abstract class SnippetWidget extends JComponent {
    
    /**
     * Optional label, which stays null until setLabel is called.
     */
    protected String label;
    protected Viewport viewport;
    protected WordIteratorFactory iteratorFactory;
    
    /**
     * Create snippet widget.
     * @param vp
     *                the viewport
     * @param factory
     *                the iterator factory
     */
    public SnippetWidget(Viewport vp, WordIteratorFactory factory) {
        viewport = vp;
        iteratorFactory = factory;
    }
    
    /**
     * Sets the snippet label. This is optional.
     * @param snippetLabel
     */
    public void setLabel(String snippetLabel) {
        label = snippetLabel;
    }

    /**
     * Gets the snippet label.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Resets this snippet widget; does nothing by default.
     */
    public void reset() {
    }

    /**
     * Creates a WordIterator for this component.
     * @return iterator instance, or null if there is no factory
     */
    public WordIterator createIterator() {
        // Each call asks the factory for a new iterator. With no factory it returns null, and
        // callers must check for that.
        return iteratorFactory == null ? null : iteratorFactory.createWordIterator();
    }

    /**
     * Replaces the viewport given at construction; nothing is redrawn here.
     */
    public void setViewport(Viewport vp) {
        viewport = vp;
    }

    /**
     * Re-sets the WordIteratorFactory for this component.
     * @param wif
     *            iterator factory
     */
    public void setIteratorFactory(WordIteratorFactory wif) {
        iteratorFactory = wif;
    }
}
