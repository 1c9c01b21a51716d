package com.amazon.ebook.framework.gui.foundation;

/**
 * Anything placed on a page or in a window; see Widget2 for the members widgets share.
 */
public interface Element
{
}
