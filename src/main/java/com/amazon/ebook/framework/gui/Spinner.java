package com.amazon.ebook.framework.gui;

/**
 * An activity spinner on the screen, which can be stopped.
 */
public interface Spinner
{
    void stop();
}
