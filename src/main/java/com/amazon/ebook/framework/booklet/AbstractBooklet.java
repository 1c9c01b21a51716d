package com.amazon.ebook.framework.booklet;

/**
 * Base class of the booklets the framework loads from jars; see {@link BookletBase}.
 */
public abstract class AbstractBooklet extends BookletBase {
}
