/*
 * Declares a reader that walks a page's elements in order, reporting each one's type as an ELEMENT
 * constant, reading it, or skipping it.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import java.io.IOException;

public interface HTMLPageElementReader
{
    int ELEMENT_NONE = -1;
    int ELEMENT_TEXT = 0;
    int ELEMENT_IMAGE = 1;
    int ELEMENT_LINK = 2;
    int ELEMENT_PANEL = 3;

    HTMLElement readElement() throws IOException;
    int readElementType() throws IOException;
    boolean skipElement(boolean skipToEndOfPage) throws IOException;
    String getCurrentLocation();
    void close() throws IOException;
}
