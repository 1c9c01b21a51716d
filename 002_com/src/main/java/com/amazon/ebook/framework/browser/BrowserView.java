package com.amazon.ebook.framework.browser;

/**
 * A view of the web browser engine, opened by a booklet through its context.
 */
public abstract class BrowserView {
}
