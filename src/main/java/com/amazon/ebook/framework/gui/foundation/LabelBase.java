package com.amazon.ebook.framework.gui.foundation;

/**
 * Base of the widgets that show a line of text (controls, hint fields): an AbstractWidget whose
 * subclasses paint the text.
 */
public abstract class LabelBase extends AbstractWidget
{
}
