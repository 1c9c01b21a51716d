package com.amazon.ebook.framework.gui;

/**
 * Thrown when no graphics context can be had for the screen or a window.
 */
public class GraphicsException extends Exception
{
    /**
     * The message says which graphics context could not be had.
     */
    public GraphicsException(String message)
    {
        super(message);
    }
}
