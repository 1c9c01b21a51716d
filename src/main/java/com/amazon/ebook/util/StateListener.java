package com.amazon.ebook.util;

/**
 * Both callbacks do nothing, so subclasses override only the events they need.
 */
public class StateListener
{
    public void onStateChanged(State pState)
    {
        // no operation
    }

    public void onTimeout(State pState)
    {
        // no operation
    }
}
