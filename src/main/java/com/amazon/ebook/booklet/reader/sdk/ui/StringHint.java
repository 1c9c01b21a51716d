package com.amazon.ebook.booklet.reader.sdk.ui;

import javax.swing.JPanel;

/**
 * Panel that holds a single hint string; subclasses decide how it is stored and shown.
 */
public abstract class StringHint extends JPanel {
    
    /**
     * Gets the current hint.
     * @return hint
     */
    public abstract String getHint();

    /**
     * Sets the hint value.
     * @param s the hint value.
     */
    public abstract void setHint(String s);

}
