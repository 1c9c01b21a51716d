package com.amazon.ebook.framework.gui.foundation;

/**
 * A widget that speaks: the texts read aloud when it gets the focus.
 */
public interface w
{
    /** The texts to speak; null when there is nothing to say. */
    Actionable.Action[] jF();
}
