package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget with a text label (read out by voice guidance).
 */
public interface Labeled
{
    public String getLabel();
}
